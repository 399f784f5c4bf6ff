package com.vallevo.livestreaming.push.jpush;

import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.push.di.DaggerPushReceiverComponent;

/**
 * Test support: the FriendRepo that the program's own graph gives the push receiver, built the way
 * JPushLocalReceiver.onReceive builds its component (on the running ValleVoApp's component).
 */
public final class ReceiverGraph {

    private ReceiverGraph() {
    }

    public static FriendRepo friendRepo() {
        // A fresh receiver used only as an injection target. onReceive is never called.
        JPushLocalReceiver receiver = new JPushLocalReceiver();
        DaggerPushReceiverComponent.builder()
                .applicationComponent(ValleVoApp.getInstance().appComponent())
                .build()
                .inject(receiver);
        // friendRepo is read directly, so this helper sits in the receiver's package.
        return receiver.friendRepo;
    }
}

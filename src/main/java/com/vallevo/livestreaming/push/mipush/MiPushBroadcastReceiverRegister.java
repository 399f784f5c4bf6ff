/*
 * Registers a single MiPushMessageReceiver on the given Context for the receive-message and error
 * actions, and unregisters it later. The receiver field records the state: register() returns
 * early while one is held and unregister() returns early while none is, so unregisterReceiver is
 * only given a receiver this class registered; both methods are synchronized so concurrent calls
 * see one state.
 */
package com.vallevo.livestreaming.push.mipush;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 动态注册/注销小米推送的消息接收器
 */
public class MiPushBroadcastReceiverRegister {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    private final Context context;
    private MiPushMessageReceiver receiver;

    public MiPushBroadcastReceiverRegister(Context context) {
        this.context = context;
    }

    public synchronized void register() {
        if (receiver != null) {
            return;
        }
        receiver = new MiPushMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_RECEIVE_MESSAGE);
        filter.addAction(ACTION_ERROR);
        context.registerReceiver(receiver, filter);
    }

    public synchronized void unregister() {
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver = null;
    }
}

/*
 * Supplies MiPush collaborators: a new MiPushClientDelegate and MIUIUtilsDelegate on each call,
 * and a MiPushBroadcastReceiverRegister built on the Context the graph supplies.
 */
package com.vallevo.livestreaming.push.mipush;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class MiPushModule {

    @Provides
    MiPushClientDelegate provideMiPushClientDelegate() {
        return new MiPushClientDelegate();
    }

    @Provides
    MIUIUtilsDelegate provideMIUIUtilsDelegate() {
        return new MIUIUtilsDelegate();
    }

    @Provides
    MiPushBroadcastReceiverRegister provideMiPushBroadcastReceiverRegister(Context context) {
        return new MiPushBroadcastReceiverRegister(context);
    }
}

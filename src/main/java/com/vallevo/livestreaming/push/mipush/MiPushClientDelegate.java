/*
 * Forwards registration, unregistration and reg-id lookup unchanged to the static MiPushClient
 * calls, giving callers an instance they can receive through injection.
 */
package com.vallevo.livestreaming.push.mipush;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送 SDK 的代理, 便于替换和测试
 */
public class MiPushClientDelegate {

    public void registerPush(Context context, String appId, String appKey) {
        MiPushClient.registerPush(context, appId, appKey);
    }

    public void unregisterPush(Context context) {
        MiPushClient.unregisterPush(context);
    }

    public String getRegId(Context context) {
        return MiPushClient.getRegId(context);
    }
}

/*
 * Each instance method forwards its arguments unchanged to the same-named static JPushInterface
 * call, and getRegistrationID returns the SDK's value as it is; the class keeps no state of its
 * own.
 */
package com.vallevo.livestreaming.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送 SDK 的代理, 便于替换和测试
 */
public class JPushInterfaceDelegate {

    public void setDebugMode(boolean debugMode) {
        JPushInterface.setDebugMode(debugMode);
    }

    public void init(Context context) {
        JPushInterface.init(context);
    }

    public void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    public void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}

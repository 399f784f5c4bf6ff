/*
 * Reports whether the device holds a non-empty value for the system property in
 * KEY_MIUI_VERSION_NAME. The value is read by reflection on the hidden
 * SystemProperties.get(String), and any reflection failure yields null, which isMIUI treats like
 * an unset property: false.
 */
package com.vallevo.livestreaming.push.mipush;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断是否运行在 MIUI 上: MIUI 会设置系统属性 ro.miui.ui.version.name
 */
public class MIUIUtilsDelegate {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Reads and writes two app-wide values through PreferenceUtils under fixed keys: the first-start
 * flag defaults to true, and the stored soft keyboard height defaults to 0 until set.
 */
package com.vallevo.common.utils.ui;

import com.vallevo.common.utils.prefs.PreferenceUtils;

public final class AppPreferences {
    private AppPreferences() {
        // do nothing
    }

    public static boolean isFirstStart() {
        return PreferenceUtils.getBoolean("pref_key_first_start", true);
    }

    public static void setSoftKeyboardHeight(int height) {
        PreferenceUtils.putInt("pref_key_soft_keyboard_height", height);
    }

    public static int getSoftKeyboardHeight() {
        return PreferenceUtils.getInt("pref_key_soft_keyboard_height", 0);
    }
}

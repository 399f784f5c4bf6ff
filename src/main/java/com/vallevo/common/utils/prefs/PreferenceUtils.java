/*
 * Static facade that forwards every read and write to com.vallevo.common.utils.h.PreferenceUtils
 * and adds no logic of its own beyond the aliases get and put, which route to getInt, putString
 * and putInt. Because nothing is stored here, what happens with missing keys, with defaults and
 * with the boolean results of writes is whatever that class does.
 */
package com.vallevo.common.utils.prefs;

import android.content.SharedPreferences;

/**
 * Key-value settings in the default SharedPreferences. The storage and its context are those of
 * {@link com.vallevo.common.utils.h.PreferenceUtils}, so both read and write the same values.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
        // no instance
    }

    public static SharedPreferences getPreferences() {
        return com.vallevo.common.utils.h.PreferenceUtils.getPrefs();
    }

    public static boolean contains(String key) {
        // Reads, remove and clear go to that class's methods ending in 2, while the put methods
        // below go to its unsuffixed ones; keep that pairing when changing a call.
        return com.vallevo.common.utils.h.PreferenceUtils.contains2(key);
    }

    public static String getString(String key, String defaultValue) {
        return com.vallevo.common.utils.h.PreferenceUtils.getString2(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return com.vallevo.common.utils.h.PreferenceUtils.getBoolean2(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return com.vallevo.common.utils.h.PreferenceUtils.getInt2(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return com.vallevo.common.utils.h.PreferenceUtils.getLong2(key, defaultValue);
    }

    /**
     * get exists only for ints, while put has both a String and an int overload.
     */
    public static int get(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static boolean putString(String key, String data) {
        return com.vallevo.common.utils.h.PreferenceUtils.putString(key, data);
    }

    public static boolean putBoolean(String key, boolean data) {
        return com.vallevo.common.utils.h.PreferenceUtils.putBoolean(key, data);
    }

    public static boolean putInt(String key, int data) {
        return com.vallevo.common.utils.h.PreferenceUtils.putInt(key, data);
    }

    public static boolean putLong(String key, long data) {
        return com.vallevo.common.utils.h.PreferenceUtils.putLong(key, data);
    }

    /**
     * The overload is chosen by the static type of data, so put(key, "5") stores a string and
     * put(key, 5) stores an int.
     */
    public static boolean put(String key, String data) {
        return putString(key, data);
    }

    public static boolean put(String key, int data) {
        return putInt(key, data);
    }

    /**
     * Unlike the put methods, remove and clear return nothing, so a failed write cannot be seen
     * here.
     */
    public static void remove(String key) {
        com.vallevo.common.utils.h.PreferenceUtils.remove2(key);
    }

    /**
     * Removes every key of the default preferences.
     */
    public static void clear() {
        com.vallevo.common.utils.h.PreferenceUtils.clear2();
    }
}

/*
 * Static facade over the app's default SharedPreferences. setContext must run before the first
 * access, because getPrefs opens the preferences from that context once and caches them for the
 * life of the process. Scalar put methods commit synchronously and report success. List methods
 * store each list as one string, joined with a fixed three-character separator, and save with
 * apply, which returns nothing. Readers split the stored string and parse the pieces back.
 */
package com.vallevo.common.utils.h;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers around the default SharedPreferences, loaded lazily.
 */
public final class PreferenceUtils {

    /**
     * Read only by the first getPrefs call; setting it later does not reopen the cached
     * preferences.
     */
    protected static Context context = null;

    /**
     * Cached on first use and never reset, so every method shares this one instance.
     */
    protected static SharedPreferences prefs = null;

    private PreferenceUtils() {

    }

    /**
     * Sets the context used to open the preferences
     */
    public static void setContext(Context newContext) {
        context = newContext;
    }

    /**
     * getting the context of the preferences
     */
    public static Context getContext() {
        return context;
    }

    /**
     * lazy load prefs
     */
    public static SharedPreferences getPrefs() {
        if(prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    /**
     * contains
     */
    public static boolean contains2(String key) {
        // Every getter and setter goes through getPrefs, so the first call of any of them triggers
        // the lazy load.
        return getPrefs().contains(key);
    }

    /**
     * getting String written
     */
    public static String getString2(String key, String defaultValue) {
        // Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException
        // if the key holds another type.
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * getting Boolean written
     */
    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * getting Int written
     */
    public static int getInt2(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * getting Long written
     */
    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * saving String
     */
    public static boolean putString(String key, String data) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, data);
        // commit writes to disk before returning and yields false if the write failed, unlike the
        // apply calls in the list methods.
        return editor.commit();
    }

    /**
     * getting Float written
     */
    public static float getFloat2(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    /**
     * saving Float
     */
    public static boolean putFloat(String key, float data) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, data);
        return editor.commit();
    }

    /**
     * saving Boolean
     */
    public static boolean putBoolean(String key, boolean data) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, data);
        return editor.commit();
    }

    /**
     * saving Int
     */
    public static boolean putInt(String key, int data) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, data);
        return editor.commit();
    }

    /**
     * saving Long
     */
    public static boolean putLong(String key, long data) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, data);
        return editor.commit();
    }

    /**
     * 列表项以 ‚‗‚ 分隔保存
     */
    public static void putStringList(String tag, List<String> list) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor mEdit1 = prefs.edit();

        // Example: ["a", "b"] is stored as a, the separator, then b. An item containing the
        // separator text comes back as extra items.
        mEdit1.putString(tag, TextUtils.join("‚‗‚", list.toArray(new String[list.size()])));

        // apply schedules the disk write in the background and reports no failure.
        mEdit1.apply();

    }

    public static ArrayList<String> getStringList(String tag) {
        SharedPreferences prefs = getPrefs();
        String someStringsJoined = prefs.getString(tag, "");
        // An empty or missing value splits to an empty array, so a stored list holding just ""
        // reads back as an empty list.
        String[] strings = TextUtils.split(someStringsJoined, "‚‗‚");
        return new ArrayList<String>(Arrays.asList(strings));
    }

    public static void putIntList(String mKey, ArrayList<Integer> mList) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor mEdit1 = prefs.edit();
        // Each Integer is written with its decimal text; for example, [1, 20] is stored as 1, the
        // separator, then 20.
        mEdit1.putString(mKey, TextUtils.join("‚‗‚", mList.toArray(new Integer[mList.size()])));
        mEdit1.apply();
    }

    public static void putLongList(String mKey, ArrayList<Long> mList) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor mEdit1 = prefs.edit();
        mEdit1.putString(mKey, TextUtils.join("‚‗‚", mList.toArray(new Long[mList.size()])));
        mEdit1.apply();
    }

    public static ArrayList<Integer> getIntList(String mKey) {
        SharedPreferences prefs = getPrefs();
        String someStringsJoined = prefs.getString(mKey, "");
        String[] strings = TextUtils.split(someStringsJoined, "‚‗‚");
        ArrayList<String> tmpList = new ArrayList<String>(Arrays.asList(strings));
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            // A piece that is not a decimal int, such as text saved under the same key by
            // putStringList, throws NumberFormatException.
            values.add(Integer.parseInt(tmpList.get(i)));
        }
        return values;
    }

    public static ArrayList<Long> getLongList(String mKey) {
        SharedPreferences prefs = getPrefs();
        String someStringsJoined = prefs.getString(mKey, "");
        String[] strings = TextUtils.split(someStringsJoined, "‚‗‚");
        ArrayList<String> tmpList = new ArrayList<String>(Arrays.asList(strings));
        ArrayList<Long> values = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            // Same as getIntList, but with Long.parseLong, so values beyond int range round-trip.
            values.add(Long.parseLong(tmpList.get(i)));
        }
        return values;
    }

    public static void putBooleanList(String mKey, ArrayList<Boolean> mList) {
        ArrayList<String> tmpList = new ArrayList<String>();
        for (Boolean item : mList) {
            // Stores each element as the text true or false, so a key holding a boolean list can
            // also be read with getStringList.
            if (item) {
                tmpList.add("true");
            } else {
                tmpList.add("false");
            }
        }
        putStringList(mKey, tmpList);
    }

    public static ArrayList<Boolean> getBooleanList(String mKey) {
        ArrayList<String> tmpList = getStringList(mKey);
        ArrayList<Boolean> booleanList = new ArrayList<Boolean>();
        for (String item : tmpList) {
            // Any text other than exactly "true", including "TRUE", reads back as false.
            if (item.equals("true")) {
                booleanList.add(true);
            } else {
                booleanList.add(false);
            }
        }
        return booleanList;
    }

    /**
     * Clears all preferences
     */
    public static void clear2() {
        SharedPreferences.Editor mEdit1 = getPrefs().edit();
        // Removes every key in the default preferences file, not only the keys written through
        // this class.
        mEdit1.clear().apply();
    }

    /**
     * Removes a single key
     */
    public static void remove2(String key) {
        SharedPreferences.Editor mEdit1 = getPrefs().edit();
        // Removing a key that is absent leaves the preferences unchanged.
        mEdit1.remove(key).apply();
    }
}

package tv.evrovel.chat.api;

import com.vallevo.common.utils.prefs.PreferenceUtils;

public final class MentionPrefs {
    private MentionPrefs() {
    }

    /**
     * Each id gets its own preference key, "pref_mention_pre_" followed by the id; an id of "abc"
     * maps to "pref_mention_pre_abc".
     */
    private static String mentionKey(String str) {
        return "pref_mention_pre_" + str;
    }

    public static void setMentionEnabled(String str) {
        PreferenceUtils.putBoolean(mentionKey(str), true);
    }

    public static void clearMentionPref(String str) {
        PreferenceUtils.remove(mentionKey(str));
    }

    /**
     * An id that was never set, or was cleared, reads as false.
     */
    public static boolean isMentionEnabled(String str) {
        return PreferenceUtils.getBoolean(mentionKey(str), false);
    }
}

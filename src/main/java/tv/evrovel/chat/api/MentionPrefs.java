/*
 * Keeps a mention flag per conversation through PreferenceUtils: set writes true, clear removes
 * the key, and a read returns false when nothing is stored.
 */
package tv.evrovel.chat.api;

import com.vallevo.common.utils.prefs.PreferenceUtils;

public final class MentionPrefs {
    private MentionPrefs() {
    }

    private static String mentionKey(String conversationId) {
        // For conversation abc the key is pref_mention_pre_abc, and a null id yields
        // pref_mention_pre_null.
        return "pref_mention_pre_" + conversationId;
    }

    public static void setMentionEnabled(String conversationId) {
        PreferenceUtils.putBoolean(mentionKey(conversationId), true);
    }

    public static void clearMentionPref(String conversationId) {
        PreferenceUtils.remove(mentionKey(conversationId));
    }

    public static boolean isMentionEnabled(String conversationId) {
        return PreferenceUtils.getBoolean(mentionKey(conversationId), false);
    }
}

// Stand-in for the Umeng feedback SDK (com.umeng.fb.FeedbackAgent, not served by Maven Central).
// A small local replacement: the user's contact info and each conversation's replies are kept in the
// app's SharedPreferences; nothing is sent over the network.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAgent {

    private static final String PREFS_NAME = "umeng_feedback_local";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_INFO_UPDATED = "user_info_updated";

    private final Context mContext;

    public FeedbackAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored user info, or null when none was set. */
    public UserInfo getUserInfo() {
        String json = prefs(mContext).getString(KEY_USER_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return UserInfo.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public void setUserInfo(UserInfo info) {
        prefs(mContext).edit()
                .putString(KEY_USER_INFO, info == null ? null : info.toJson().toString())
                .putBoolean(KEY_USER_INFO_UPDATED, false)
                .apply();
    }

    /** Marks the stored user info as delivered; with no server it stays on the device. */
    public boolean updateUserInfo() {
        if (getUserInfo() == null) {
            return false;
        }
        prefs(mContext).edit().putBoolean(KEY_USER_INFO_UPDATED, true).apply();
        return true;
    }

    /** The conversation kept under this id (an empty one for an id not seen before); null for an empty id. */
    public Conversation getConversationById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return Conversation.open(mContext, id);
    }
}

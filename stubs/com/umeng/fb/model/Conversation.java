// Stand-in for the Umeng feedback SDK (com.umeng.fb.model.Conversation, not served by Maven Central).
// A local replacement: the conversation's replies are kept in the app's SharedPreferences under the
// conversation id. sync() marks the user's unsent replies as sent and reports them; with no server, no
// developer replies arrive, so onReceiveDevReply gets an empty list.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private static final String PREFS_NAME = "umeng_feedback_local";
    private static final String KEY_PREFIX = "conversation_";

    private final Context mContext;
    private final String mId;
    private final List<Reply> mReplies = new ArrayList<Reply>();

    private Conversation(Context context, String id) {
        mContext = context;
        mId = id;
    }

    /** Opens the conversation stored under this id, empty when nothing was stored yet. */
    public static Conversation open(Context context, String id) {
        Conversation conversation = new Conversation(context, id);
        String json = conversation.prefs().getString(KEY_PREFIX + id, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    conversation.mReplies.add(Reply.fromJson(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                conversation.mReplies.clear();
            }
        }
        return conversation;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void save() {
        JSONArray array = new JSONArray();
        for (Reply reply : mReplies) {
            array.put(reply.toJson());
        }
        prefs().edit().putString(KEY_PREFIX + mId, array.toString()).apply();
    }

    public String getId() {
        return mId;
    }

    public List<Reply> getReplyList() {
        return mReplies;
    }

    public void addUserReply(String content) {
        addUserReply(content, null, Reply.CONTENT_TYPE_TEXT_REPLY, -1);
    }

    public void addUserReply(String content, String replyId, String contentType, float audioDuration) {
        Reply reply = new Reply(content, replyId, Reply.TYPE_USER_REPLY, System.currentTimeMillis(),
                contentType, audioDuration);
        reply.feedback_id = mId;
        mReplies.add(reply);
        save();
    }

    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : mReplies) {
            if (Reply.TYPE_USER_REPLY.equals(reply.type) && !Reply.STATUS_SENT.equals(reply.status)) {
                reply.status = Reply.STATUS_SENT;
                sent.add(reply);
            }
        }
        save();
        // The listener is called before sync returns, while the SDK calls it later, after its
        // network round trip.
        if (listener != null) {
            listener.onSendUserReply(sent);
            listener.onReceiveDevReply(new ArrayList<Reply>());
        }
    }
}

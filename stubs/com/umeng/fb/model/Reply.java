// Stand-in for the Umeng feedback SDK (com.umeng.fb.model.Reply, not served by Maven Central):
// one message of a feedback conversation, with the SDK's public fields and constants.
package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Reply {

    public static final String TYPE_NEW_FEEDBACK = "new_feedback";
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";

    public static final String STATUS_NOT_SENT = "not_sent";
    public static final String STATUS_SENDING = "sending";
    public static final String STATUS_SENT = "sent";

    public static final String CONTENT_TYPE_TEXT_REPLY = "text_reply";
    public static final String CONTENT_TYPE_IMAGE_REPLY = "image_reply";
    public static final String CONTENT_TYPE_AUDIO_REPLY = "audio_reply";

    public String content;
    public String reply_id;
    public String feedback_id;
    public String type;
    public long created_at;
    public String status;
    public String content_type;
    public float audio_duration;

    public Reply(String content, String replyId, String type, long createdAt, String contentType, float audioDuration) {
        this.content = content;
        this.reply_id = replyId != null ? replyId : "R" + UUID.randomUUID().toString();
        this.type = type;
        this.created_at = createdAt;
        this.status = STATUS_NOT_SENT;
        this.content_type = contentType != null ? contentType : CONTENT_TYPE_TEXT_REPLY;
        this.audio_duration = audioDuration;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("reply_id", reply_id);
            json.put("feedback_id", feedback_id);
            json.put("type", type);
            json.put("created_at", created_at);
            json.put("status", status);
            json.put("content_type", content_type);
            json.put("audio_duration", (double) audio_duration);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static Reply fromJson(JSONObject json) {
        Reply reply = new Reply(json.optString("content", ""), json.optString("reply_id", null),
                json.optString("type", TYPE_USER_REPLY), json.optLong("created_at"),
                json.optString("content_type", CONTENT_TYPE_TEXT_REPLY),
                (float) json.optDouble("audio_duration", -1));
        reply.feedback_id = json.optString("feedback_id", null);
        reply.status = json.optString("status", STATUS_NOT_SENT);
        return reply;
    }
}

/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMMessageBody): the content of an
 * EMMessage. Each body writes itself to and reads itself from the stand-in server's wire form.
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class EMMessageBody {

    abstract JsonObject toJson();

    static EMMessageBody fromJson(EMMessage.Type type, JsonObject o) {
        switch (type) {
            case IMAGE:
                return EMImageMessageBody.fromJson(o);
            case VOICE:
                return EMVoiceMessageBody.fromJson(o);
            case CMD:
                return new EMCmdMessageBody(string(o, "action"));
            case TXT:
            default:
                return new EMTextMessageBody(string(o, "message"));
        }
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}

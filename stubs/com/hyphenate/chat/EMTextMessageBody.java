/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMTextMessageBody): text content.
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }
}

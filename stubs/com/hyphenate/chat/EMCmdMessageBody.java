/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMCmdMessageBody): a command
 * message's action. Command messages are delivered to listeners but never stored.
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        return o;
    }
}

/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMVoiceMessageBody): a voice clip
 * and its length in seconds. The sender's file is uploaded to the stand-in IM server when the
 * message is sent; the receiver downloads it to a local file when the message arrives.
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl;
    private final int length;

    EMVoiceMessageBody(File voiceFile, int length) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    private EMVoiceMessageBody(String localUrl, String remoteUrl, int length) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }

    @Override
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("localUrl", localUrl);
        o.addProperty("remoteUrl", remoteUrl);
        o.addProperty("length", length);
        return o;
    }

    static EMVoiceMessageBody fromJson(JsonObject o) {
        return new EMVoiceMessageBody(string(o, "localUrl"), string(o, "remoteUrl"), integer(o, "length"));
    }
}

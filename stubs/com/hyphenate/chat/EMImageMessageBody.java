/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMImageMessageBody): an image.
 * The sender's file is uploaded to the stand-in IM server when the message is sent (remote url);
 * the receiver downloads it to a local file when the message arrives.
 */
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl;
    String thumbnailUrl;
    private int width;
    private int height;

    /**
     * Package-private in this stub, whereas the SDK's constructor taking an image file is public,
     * so app code cannot build this body itself and attach it with addBody as it can with the SDK.
     */
    EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localUrl, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        } catch (RuntimeException e) {
            width = 0;
            height = 0;
        }
    }

    private EMImageMessageBody(String localUrl, String remoteUrl, String thumbnailUrl, int width, int height) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.width = width;
        this.height = height;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("localUrl", localUrl);
        o.addProperty("remoteUrl", remoteUrl);
        o.addProperty("thumbnailUrl", thumbnailUrl);
        o.addProperty("width", width);
        o.addProperty("height", height);
        return o;
    }

    static EMImageMessageBody fromJson(JsonObject o) {
        return new EMImageMessageBody(string(o, "localUrl"), string(o, "remoteUrl"), string(o, "thumbnailUrl"),
                integer(o, "width"), integer(o, "height"));
    }
}

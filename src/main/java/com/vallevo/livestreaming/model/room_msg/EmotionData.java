/*
 * Emoticon message payload holding a final url set by the constructor and three optional fields,
 * type, GIF duration and result url, which start as null.
 */
package com.vallevo.livestreaming.model.room_msg;

public class EmotionData {
    private final String url;

    public EmotionData(String url) {
        this.url = url;
    }

    // optional fields
    private String mType;
    private Long mGifDuration;
    private String mResultUrl;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return mType;
    }

    public Long getGifDuration() {
        return mGifDuration;
    }

    public String getResultUrl() {
        return mResultUrl;
    }
}

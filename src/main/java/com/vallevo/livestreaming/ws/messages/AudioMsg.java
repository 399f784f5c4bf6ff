/*
 * Holds an audio url and duration, either of which may be null; @Expose marks both fields for Gson
 * when it serializes only exposed fields.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * 音频消息
 */
public class AudioMsg {

    @Expose private String url;

    @Expose private Integer duration;

    public AudioMsg(String url, Integer duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public Integer getDuration() {
        return duration;
    }
}

/*
 * Carries the audio address returned by the audio upload endpoint, which Gson fills through the
 * exposed audio_url field.
 */
package com.vallevo.livestreaming.model.multimedia;

import com.google.gson.annotations.Expose;

public class AudioUrl {
    @Expose
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}

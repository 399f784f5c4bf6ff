/*
 * Holds one integer duration, which @Expose marks for Gson when only exposed fields are
 * serialized.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

public class LOAData {

    @Expose
    private final int duration;

    public LOAData(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}

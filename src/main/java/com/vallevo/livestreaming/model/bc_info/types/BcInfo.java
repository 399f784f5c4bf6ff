/*
 * Immutable value type that adds a duration to the fields read through BcBasicInfo. It can travel
 * in a Parcel and be converted to JSON through the Gson adapter that typeAdapter returns. There
 * are two ways to start a Builder: one copies an existing BcInfo, and the other lifts a
 * BcBasicInfo and sets duration to 0.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class BcInfo implements Parcelable, BcBasicInfo {

    public abstract int duration();

    public static TypeAdapter<BcInfo> typeAdapter(Gson gson) {
        return new $AutoValue_BcInfo.GsonTypeAdapter(gson);
    }

    public static Builder builder(BcInfo source) {
        return new $$AutoValue_BcInfo.Builder(source);
    }

    /**
     * Every field except duration is copied from the source. For example, a source with id 5
     * yields a builder holding id 5 and duration 0, so call duration() again before build() when
     * the real length is known.
     */
    public static Builder builder(BcBasicInfo source) {
        return new $$AutoValue_BcInfo.Builder().id(source.id())
                .uid(source.uid())
                .status(source.status())
                .playback_hls_url(source.playback_hls_url())
                .created_at(source.created_at())
                .cover_img_url(source.cover_img_url())
                .duration(0);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(long id);
        public abstract Builder uid(long uid);
        public abstract Builder status(int status);
        public abstract Builder cover_img_url(String cover_img_url);
        public abstract Builder created_at(ZonedDateTime created_at);
        public abstract Builder duration(int duration);
        public abstract Builder playback_hls_url(String playback_hls_url);
        public abstract BcInfo build();
    }

}

/*
 * Value type holding a single share URL; its JSON form is read and written by the adapter that
 * typeAdapter returns for a given Gson instance.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PlaybackShareUrl {

    public static TypeAdapter<PlaybackShareUrl> typeAdapter(Gson gson) {
        return new AutoValue_PlaybackShareUrl.GsonTypeAdapter(gson);
    }

    public abstract String url();

}

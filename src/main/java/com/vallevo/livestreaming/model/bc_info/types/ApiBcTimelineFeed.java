/*
 * Pairs an ApiBcFeed with an inviting user's id and an optional name, and supplies a Gson adapter
 * built from the given Gson instance.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ApiBcTimelineFeed {

    public abstract ApiBcFeed bc();

    public abstract long invite_uid();

    /**
     * May be null even when invite_uid holds a value.
     */
    @Nullable public abstract String invite_username();


    public static TypeAdapter<ApiBcTimelineFeed> typeAdapter(Gson gson) {
        return new AutoValue_ApiBcTimelineFeed.GsonTypeAdapter(gson);
    }


}

/*
 * Abstract shape of a group status: a numeric id and a broadcast feed that may be null.
 * typeAdapter supplies the Gson adapter that reads and writes it, taken from
 * AutoValue_ApiGroupStatus.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;

public abstract class ApiGroupStatus {

    public abstract long id();

    @Nullable
    public abstract ApiBcFeed bc();

    /**
     * Builds a new adapter on each call; pass it to Gson registration so this abstract type can be
     * deserialized.
     */
    public static TypeAdapter<ApiGroupStatus> typeAdapter(Gson gson) {
        return new AutoValue_ApiGroupStatus.GsonTypeAdapter(gson);
    }
}

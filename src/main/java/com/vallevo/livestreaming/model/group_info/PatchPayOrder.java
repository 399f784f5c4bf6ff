/*
 * Immutable body carrying a single integer status. It is created through create and serialized by
 * the Gson adapter from typeAdapter.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PatchPayOrder {
    public static PatchPayOrder create(int status) {
        return new AutoValue_PatchPayOrder(status);
    }

    public static TypeAdapter<PatchPayOrder> typeAdapter(Gson gson) {
        return new AutoValue_PatchPayOrder.GsonTypeAdapter(gson);
    }

    abstract int status();
}

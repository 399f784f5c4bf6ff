/*
 * Request body holding a single status code; it is built through create and written as
 * {"status":n} by the adapter that typeAdapter returns.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PatchGroupPayOrder {

    abstract int status();

    public static PatchGroupPayOrder create(int status) {
        return new AutoValue_PatchGroupPayOrder(status);
    }

    public static TypeAdapter<PatchGroupPayOrder> typeAdapter(Gson gson) {
        return new AutoValue_PatchGroupPayOrder.GsonTypeAdapter(gson);
    }
}

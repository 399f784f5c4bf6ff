/*
 * Immutable AutoValue pair of integer online counts, with no factory of its own. Instances come
 * from the generated Gson adapter that typeAdapter returns.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SyncData {

    public static TypeAdapter<SyncData> typeAdapter(Gson gson) {
        return new AutoValue_SyncData.GsonTypeAdapter(gson);
    }

    public abstract int online_count();

    public abstract int web_online_count();
}

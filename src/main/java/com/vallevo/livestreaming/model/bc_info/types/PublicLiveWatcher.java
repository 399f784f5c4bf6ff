/*
 * Watcher entry holding only a uid, the element type of PagedPublicLiveWatcher.users.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PublicLiveWatcher {

  public PublicLiveWatcher() {
  }

  public abstract long uid();

  public static TypeAdapter<PublicLiveWatcher> typeAdapter(Gson gson) {
    return new AutoValue_PublicLiveWatcher.GsonTypeAdapter(gson);
  }
}

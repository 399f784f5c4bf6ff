/*
 * Immutable value with one flag, has_joined; Gson can only build this abstract class through the
 * typeAdapter below.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcGameJoinStatus {

  public BcGameJoinStatus() {
  }

  public abstract boolean has_joined();

  public static TypeAdapter<BcGameJoinStatus> typeAdapter(Gson gson) {
    return new AutoValue_BcGameJoinStatus.GsonTypeAdapter(gson);
  }
}

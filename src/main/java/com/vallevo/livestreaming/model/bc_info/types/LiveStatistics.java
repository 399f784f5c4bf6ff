/*
 * Result holding one integer, duration; this code does not fix its unit.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveStatistics {

  public LiveStatistics() {
  }

  public abstract int duration();

  public static TypeAdapter<LiveStatistics> typeAdapter(Gson gson) {
    return new AutoValue_LiveStatistics.GsonTypeAdapter(gson);
  }
}

/*
 * Immutable AutoValue body that carries one game status code and is serialized by its Gson type
 * adapter; create accepts any int and does not check it against CANCEL, START or END.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PatchGameStatus {

  public final static int CANCEL = 1;
  public final static int START = 2;
  public final static int END = 3;

  public static PatchGameStatus create(int status) {
    return new AutoValue_PatchGameStatus(status);
  }

  public static TypeAdapter<PatchGameStatus> typeAdapter(Gson gson) {
    return new AutoValue_PatchGameStatus.GsonTypeAdapter(gson);
  }

  public abstract int status();

}

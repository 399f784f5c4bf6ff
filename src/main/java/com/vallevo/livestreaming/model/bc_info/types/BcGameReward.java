/*
 * Immutable value with one integer, reward_amount; Gson builds this abstract class only through
 * its typeAdapter.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcGameReward {

  public BcGameReward() {
  }

  public abstract int reward_amount();

  public static TypeAdapter<BcGameReward> typeAdapter(Gson gson) {
    return new AutoValue_BcGameReward.GsonTypeAdapter(gson);
  }

}

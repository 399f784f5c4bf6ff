/*
 * Parcelable, Gson-parsed game summary holding a reward amount, a game id and an optional winner.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcGameStatistic implements Parcelable {

  public BcGameStatistic() {
  }

  public abstract int reward_amount();

  /**
   * May be null, so check it before reading any winner fields.
   */
  @Nullable public abstract BcGameWinner game_winner();

  public abstract String game_id();

  public static TypeAdapter<BcGameStatistic> typeAdapter(Gson gson) {
    return new $AutoValue_BcGameStatistic.GsonTypeAdapter(gson);
  }
}

/*
 * Parcelable, Gson-parsed profile of a game winner as nested in BcGameStatistic.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcGameWinner implements Parcelable {


  public BcGameWinner() {
  }

  public abstract long uid();

  /**
   * None of these strings is marked nullable, so a null from JSON makes the AutoValue constructor
   * throw.
   */
  public abstract String username();

  public abstract String avatar_url();

  public abstract String city();

  public abstract String province();

  public abstract String country();

  public abstract String yolo_id();

  public abstract String signature();

  /**
   * A raw int code; no constants for it are declared here.
   */
  public abstract int gender();

  public static TypeAdapter<BcGameWinner> typeAdapter(Gson gson) {
    return new $AutoValue_BcGameWinner.GsonTypeAdapter(gson);
  }

}

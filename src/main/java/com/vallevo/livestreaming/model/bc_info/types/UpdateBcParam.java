/*
 * Partial update request for a Bc: each factory fills exactly one field and leaves the other three
 * null.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateBcParam {

  public UpdateBcParam() {
  }

  /**
   * Boxed types let an unset field be null rather than 0 or false.
   */
  @Nullable public abstract String cover_img_url();

  @Nullable public abstract Integer is_audio_on();

  @Nullable public abstract Integer status();

  @Nullable public abstract Long current_live_uid();

  public static UpdateBcParam updateCover(String cover_img_url) {

    // Positional order is cover, audio flag, status, live uid, matching the declared accessors.
    return new AutoValue_UpdateBcParam(cover_img_url, null, null,
        null);
  }

  public static UpdateBcParam updateAudioConfig(int is_audio_on) {

    return new AutoValue_UpdateBcParam(null, is_audio_on, null,
        null);
  }

  public static UpdateBcParam updateCurrentLiveUid(long current_live_uid) {

    return new AutoValue_UpdateBcParam(null, null, null,
        current_live_uid);
  }

  public static UpdateBcParam finishLive() {

    // Sets status to the literal 3; startLive below sets 2. Neither is taken from a named
    // constant.
    return new AutoValue_UpdateBcParam(null, null, 3,
        null);
  }

  public static UpdateBcParam startLive() {

    return new AutoValue_UpdateBcParam(null, null, 2,
        null);
  }


  public static TypeAdapter<UpdateBcParam> typeAdapter(Gson gson) {

    return new AutoValue_UpdateBcParam.GsonTypeAdapter(gson);
  }
}

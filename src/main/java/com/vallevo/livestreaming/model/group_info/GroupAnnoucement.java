/*
 * Abstract group announcement read from JSON through a Gson adapter. It holds its ids and text,
 * timestamps kept as plain strings, and a User that may be null.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GroupAnnoucement {

  public static TypeAdapter<GroupAnnoucement> typeAdapter(Gson gson) {
    return new AutoValue_GroupAnnoucement.GsonTypeAdapter(gson);
  }

  public abstract int id();

  public abstract long group_id();

  public abstract long uid();

  public abstract String announcement();

  public abstract String created_at();

  public abstract String updated_at();

  @Nullable
  public abstract User user();
}

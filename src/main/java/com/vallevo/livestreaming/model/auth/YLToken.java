/*
 * Public value type for one token string. typeAdapter gives Gson the generated adapter for reading
 * and writing it.
 */
package com.vallevo.livestreaming.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class YLToken {

  public abstract String token();

  public static TypeAdapter<YLToken> typeAdapter(Gson gson) {
    return new AutoValue_YLToken.GsonTypeAdapter(gson);
  }
}

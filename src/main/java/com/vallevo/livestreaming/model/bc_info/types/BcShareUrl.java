/*
 * Wrapper around a single share URL string, which is not marked nullable.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcShareUrl {

  public BcShareUrl() {
  }

  public abstract String url();

  public static TypeAdapter<BcShareUrl> typeAdapter(Gson gson) {

    return new AutoValue_BcShareUrl.GsonTypeAdapter(gson);
  }
}

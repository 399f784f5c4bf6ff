/*
 * Public value type for a WeChat profile's headimgurl. typeAdapter hands Gson the generated
 * adapter that parses it.
 */
package com.vallevo.livestreaming.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WxUserInfo {

  public abstract String headimgurl();

  public static TypeAdapter<WxUserInfo> typeAdapter(Gson gson) {
    return new AutoValue_WxUserInfo.GsonTypeAdapter(gson);
  }
}

package com.vallevo.livestreaming.model.auth;

import com.google.gson.annotations.Expose;

/**
 * WeChat OAuth access token response; access_token and openid feed WxApi.userInfo.
 */
public class WxToken {
  /**
   * Field names match the JSON keys exactly, so renaming a field breaks parsing.
   */
  @Expose
  String access_token;
  @Expose
  long expires_in;
  @Expose
  String refresh_token;
  @Expose
  String openid;
  @Expose
  String scope;
  @Expose
  String unionid;
}

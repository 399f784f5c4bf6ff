/*
 * Retrofit interface for the WeChat OAuth endpoints. token exchanges an authorization code for a
 * WxToken, and userInfo fetches a WxUserInfo using that access token and openid.
 */
package com.vallevo.livestreaming.model.auth;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WxApi {

  @GET("/sns/oauth2/access_token") Observable<WxToken> token(@Query("appid") String appid,
      @Query("secret") String secret, @Query("code") String code,
      @Query("grant_type") String grant_type);

  @GET("/sns/userinfo") Observable<WxUserInfo> userInfo(@Query("access_token") String accessToken,
      @Query("openid") String openid);
}

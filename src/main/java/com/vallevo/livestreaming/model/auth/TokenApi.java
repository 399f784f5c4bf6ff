/*
 * Declares the Retrofit endpoints for session tokens. Four form-encoded POSTs, to /tokens and its
 * weixin, qq and weibo subpaths, trade credentials for an ApiUser. GET /tokens returns the current
 * YLToken and DELETE /tokens removes it. Each call is exposed as an rx Observable that AuthRepo
 * maps or passes on.
 */
package com.vallevo.livestreaming.model.auth;

import com.vallevo.livestreaming.model.user_info.types.ApiUser;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

interface TokenApi {

  @Headers("Auth-Type:Basic") //for basic auth
  @FormUrlEncoded
  @POST("/tokens")
  Observable<ApiUser> authWithPhoneOrYoLoId(
      @Field("phone_or_yolo_id") String phoneOrYoLoId,
      @Field("password") String password);

  @FormUrlEncoded
  @Headers("Auth-Type:Basic") //for basic auth
  @POST("/tokens/weixin")
  Observable<ApiUser> wxToken(
      @Field("token") String token,
      @Field("openid") String openid
      );

  @FormUrlEncoded
  @Headers("Auth-Type:Basic") //for basic auth
  @POST("/tokens/qq")
  Observable<ApiUser> qqToken(
      @Field("token") String token,
      @Field("openid") String openid
      );

  @FormUrlEncoded
  @Headers("Auth-Type:Basic") //for basic auth
  @POST("/tokens/weibo")
  Observable<ApiUser> weiboToken(
      @Field("token") String token
      );

  /**
   * Carries no Auth-Type header, unlike the POSTs.
   */
  @GET("/tokens")
  Observable<YLToken> token();


  /**
   * The response body is untyped and read as a plain Object.
   */
  @DELETE("/tokens")
  Observable<Object> deleteToken();

}

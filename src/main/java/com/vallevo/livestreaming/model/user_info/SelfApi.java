/*
 * Retrofit calls for a user account. Password reset and signup post form fields and add an
 * Auth-Type:Basic header. Profile update sends a SelfUpdateParam body, and two calls bind WeiXin
 * credentials for login and for pay. Every call returns an Observable of ApiUser.
 */
package com.vallevo.livestreaming.model.user_info;

import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.SelfUpdateParam;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

interface SelfApi {
  /**
   * 重设密码
   *
   * @param phone 手机号码
   * @param newPassword 新密码
   * @param code 重设密码的验证码
   * @return 修改密码的结果
   */
  @POST("/users/reset_password")
  @FormUrlEncoded @Headers("Auth-Type:Basic")
  Observable<ApiUser> resetPassword(@Field("phone") String phone,
      @Field("new_password") String newPassword, @Field("code") String code);

  /**
   * 注册用户
   *
   * @param phone 手机号码
   * @param password 密码
   * @param code 验证码
   * @return 注册结果
   */
  @POST("/users")
  @FormUrlEncoded @Headers("Auth-Type:Basic")
  Observable<ApiUser> signup(@Field("phone") String phone, @Field("password") String password,
      @Field("code") String code);

  /**
   * The uid goes in the path, and the param object is serialized as the request body by Retrofit's
   * converter.
   */
  @PATCH("/users/{uid}")
  Observable<ApiUser> updateUserInfo(@Path("uid") long uid, @Body SelfUpdateParam param);

  /**
   * FormUrlEncoded is required for the Field parameters, which send the token and openid as form
   * fields.
   */
  @FormUrlEncoded @POST("/users/{uid}/weixin")
  Observable<ApiUser> bindWeiXinLogin(@Path("uid") long uid, @Field("wx_token") String wx_token, @Field("wx_openid") String wx_openid);

  /**
   * Same form fields as the login binding, posted to the wxpay path instead.
   */
  @FormUrlEncoded @POST("/users/{uid}/wxpay")
  Observable<ApiUser> bindWeiXinPay(@Path("uid") long uid, @Field("wx_token") String wx_token, @Field("wx_openid") String wx_openid);

}

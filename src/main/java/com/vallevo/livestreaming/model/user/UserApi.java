/*
 * Declares the user-account HTTP endpoints as a Retrofit interface: registration, profile lookup
 * and update, payment-account binding, phone unbinding, password reset, balances and money
 * records, withdrawals and the worldwide-broadcast block setting. Each method returns an RxJava
 * Observable built from its annotations, with path segments from @Path, query parameters from
 * @Query, form-encoded fields from @Field, and for updateUserInfo the User object as the request
 * body through the adapter's converter. Only registerWithPhone, resetPassword and isPhoneBind are
 * marked BaseAuthMac, and none of these three takes a token; every other method carries a token,
 * sometimes as a query parameter and sometimes as a form field. uid is a String for user and
 * bindWeiXinPay but a Long for updateUserInfo and the account endpoints. Methods typed Response
 * hand back the raw HTTP response instead of a parsed body. UserApiImpl wraps the generated proxy,
 * and UserApiModule supplies that wrapper.
 */
package com.vallevo.livestreaming.model.user;

import com.vallevo.common.utils.net.BaseAuthMac;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.user.money.PagedMoneyRecords;
import com.vallevo.livestreaming.model.user.money.WithdrawRecord;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * 用户相关接口调用
 */
public interface UserApi {

    /**
     * 通过手机号和密码注册
     *
     * @param phoneNumber 手机号
     * @param password    密码
     * @return user
     */
    @BaseAuthMac
    @POST("/users")
    @FormUrlEncoded
    Observable<User> registerWithPhone(
            @Field("phone") String phoneNumber,
            @Field("password") String password,
            @Field("code") String code);


    /**
     * 通过UID 获取用户基本信息
     */

    @GET("/users/{uid}")
    Observable<User> user(@Query("token") String token,
                   @Path("uid") String uid
    );




    /**
     * The single path segment carries either a phone number or a yolo_id value, and the token
     * travels as a query parameter. UserApiImpl turns a token that RxUtils.nullToken rejects into
     * an error Observable, so no request is sent in that case.
     */
    @GET("/users/phone_or_yolo_id/{phone_or_yolo_id}")
    Observable<User> getUserInfoByPhoneOrYoloId(@Query("token") String token,
                                         @Path("phone_or_yolo_id") String phone_or_yolo_id
    );

    /**
     * 更新用户信息
     */
    @PATCH("/users/{uid}")
    Observable<User> updateUserInfo(@Query("token") String token, @Path("uid") Long uid, @Body User updatedUser);


    /**
     * 绑定微信号
     *
     * @param uid       用户ID
     * @param token     登陆成功返回
     * @param wx_token  access_token
     * @param wx_openid 用户信息
     * @param wx_name   昵称
     */
    @POST("/users/{uid}/wxpay")
    @FormUrlEncoded
    Observable<User> bindWeiXinPay(
            @Path("uid") String uid,
            @Field("token") String token,
            @Field("wx_token") String wx_token,
            @Field("wx_openid") String wx_openid,
            @Field("wx_name") String wx_name);


    //    解绑定  删除支付宝号
    @DELETE("/users/alipay_account")
    Observable<Response> deleteAlipayAccount(@Query("token") String token);

    /**
     * 解绑手机号
     */
    @DELETE("/users/phone")
    Observable<Response> unbindPhone(@Query("token") String token);


    /**
     * 重置密码
     */

    @BaseAuthMac
    @FormUrlEncoded
    @POST("/users/reset_password")
    Observable<User> resetPassword(@Field("phone") String phone, @Field("new_password") String new_password, @Field("code") String code);

    //用户是否存在
    @BaseAuthMac
    @GET("/users/phone_exists")
    Observable<UserExistenceResult> isPhoneBind(@Query("phone") String phone);

    /**
     * 获取用户余额
     */
    @GET("/accounts/{uid}/balance")
    Observable<AmountResult> balance(@Query("token") String token, @Path("uid") Long uid);


    /**
     * 获取用户收入余额
     */
    @GET("/accounts/{uid}/income")
    Observable<AmountResult> balanceIncome(@Query("token") String token, @Path("uid") Long uid);


    /**
     * 获取用户收入记录情况
     */
    @GET("/accounts/{uid}/income_records")
    Observable<PagedMoneyRecords> balanceIncomeRecords(@Query("token") String token, @Path("uid") Long uid, @Query("page") int page, @Query("count") int count);

    /**
     * 获取用户支出情况
     */
    @GET("/accounts/{uid}/payment")
    Observable<AmountResult> balancePayment(@Query("token") String token, @Path("uid") Long uid);


    /**
     * 获取支出记录
     */
    @GET("/accounts/{uid}/payment_records")
    Observable<PagedMoneyRecords> balancePaymentRecords(@Query("token") String token, @Path("uid") Long uid, @Query("page") int page, @Query("count") int count);


    /**
     * 用户提现
     */
    @FormUrlEncoded
    @POST("/withdrawals")
    Observable<WithdrawRecord> withdraw(@Field("token") String token, @Field("amount") Integer amount, @Field("channel") Integer channel);


    /**
     * 屏蔽世界广播
     */
    @FormUrlEncoded
    @POST("/settings/block_worldwide_bc")
    Observable<Response> blockWorldwideBc(@Field("token") String token);

    /**
     * 解除屏蔽世界广播
     */
    @DELETE("/settings/block_worldwide_bc")
    Observable<Response> unBlockWorldwideBc(@Query("token") String token);

}

/*
 * Wraps the Retrofit-generated UserApi so that each endpoint taking a token first checks it with
 * RxUtils.nullToken. When the check fails, the method returns Observable.error with an
 * IllegalArgumentException instead of calling the proxy. Subscribers therefore get the failure
 * through onError when they subscribe, and nothing is thrown at the call site. registerWithPhone,
 * resetPassword and isPhoneBind take no token and pass straight through. In every case the
 * arguments are forwarded unchanged to the wrapped instance, which is held by one lazily created
 * process-wide UserApiImpl.
 */
package com.vallevo.livestreaming.model.user;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.user.money.PagedMoneyRecords;
import com.vallevo.livestreaming.model.user.money.WithdrawRecord;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * 增加 参数校验 ，减少空指针
 */
final class UserApiImpl implements UserApi {
    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null INSTANCE also sees its mApi field assigned.
     */
    private static volatile UserApiImpl INSTANCE = null;
    /**
     * The Retrofit proxy that actually issues every request; it is set once in the constructor.
     */
    private UserApi mApi;

    private UserApiImpl(UserApi api) {
        mApi = api;
    }

    /**
     * The instance is built only on the first call, and that call's userApi is kept. Any later
     * call returns the same wrapper and ignores its argument, so passing a proxy built from a
     * different RestAdapter has no effect.
     */
    public static UserApiImpl getInstance(@NonNull UserApi userApi) {
        // This first check skips the lock on every call after initialisation.
        if (INSTANCE == null) {
            synchronized (UserApiImpl.class) {
                // Rechecked under the lock because another thread may have created the instance
                // while this one was waiting.
                if (INSTANCE == null) {
                    INSTANCE = new UserApiImpl(userApi);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<User> registerWithPhone(@Field("phone") String phoneNumber,
                                       @Field("password") String password,
                                       @Field("code") String code) {
        // No token check here: registration sends phone, password and code without one.
        return mApi.registerWithPhone(phoneNumber, password, code);
    }

    @Override
    public Observable<User> user(@Query("token") String token,
                          @Path("uid") String uid) {
        // The error Observable is returned before mApi is touched, so a rejected token never
        // reaches the network.
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        // uid is not checked; only the token guards this call.
        return mApi.user(token, uid);

    }

    @Override
    public Observable<User> getUserInfoByPhoneOrYoloId(@Query("token") String token, @Path("phone_or_yolo_id") String phone_or_yolo_id) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        // phone_or_yolo_id is forwarded as given; only the token is validated.
        return mApi.getUserInfoByPhoneOrYoloId(token, phone_or_yolo_id);
    }

    /**
     * 更新用户信息
     *
     * @param token       登陆token
     * @param uid         uid
     */
    @Override
    public Observable<User> updateUserInfo(@Query("token") String token, @Path("uid") Long uid, @Body User updatedUser) {

        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        // Only the token is validated; uid and updatedUser are passed to the proxy as they are.
        return mApi.updateUserInfo(token, uid, updatedUser);
    }

    @Override
    public Observable<User> bindWeiXinPay(@Path("uid") String uid, @Field("token") String token,
                                   @Field("wx_token") String wx_token,
                                   @Field("wx_openid") String wx_openid,
                                   @Field("wx_name") String wx_name) {
        // The token is the only argument checked; the WeChat fields are forwarded unchecked.
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.bindWeiXinPay(uid, token, wx_token, wx_openid, wx_name);
    }

    @Override
    public Observable<Response> deleteAlipayAccount(@Query("token") String token) {
        // The same guard as above; the call returns a raw Response on success.
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.deleteAlipayAccount(token);
    }

    @Override
    public Observable<Response> unbindPhone(@Query("token") String token) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.unbindPhone(token);
    }

    /**
     * Password reset carries no token, so it is delegated directly.
     */
    @Override
    public Observable<User> resetPassword(@Field("phone") String phone, @Field("new_password") String new_password, @Field("code") String code) {
        return mApi.resetPassword(phone, new_password, code);
    }

    /**
     * The phone-exists query carries no token, so it is delegated directly.
     */
    @Override
    public Observable<UserExistenceResult> isPhoneBind(@Query("phone") String phone) {
        return mApi.isPhoneBind(phone);
    }

    @Override
    public Observable<AmountResult> balance(@Query("token") String token, @Path("uid") Long uid) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.balance(token, uid);
    }

    @Override
    public Observable<AmountResult> balanceIncome(@Query("token") String token, @Path("uid") Long uid) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.balanceIncome(token, uid);
    }

    @Override
    public Observable<PagedMoneyRecords> balanceIncomeRecords(@Query("token") String token, @Path("uid") Long uid, @Query("page") int page, @Query("count") int count) {
        // page and count are forwarded unchanged; no range check is made here.
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.balanceIncomeRecords(token, uid, page, count);
    }

    /**
     * amount and channel are sent as given once the token passes the check.
     */
    @Override
    public Observable<WithdrawRecord> withdraw(@Field("token") String token, @Field("amount") Integer amount, @Field("channel") Integer channel) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.withdraw(token, amount, channel);
    }

    @Override
    public Observable<Response> blockWorldwideBc(@Field("token") String token) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));

        // Setting the block and clearing it in unBlockWorldwideBc use the same path, distinguished
        // by POST versus DELETE.
        return mApi.blockWorldwideBc(token);
    }

    @Override
    public Observable<Response> unBlockWorldwideBc(@Query("token") String token) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.unBlockWorldwideBc(token);
    }

    @Override
    public Observable<AmountResult> balancePayment(@Query("token") String token, @Path("uid") Long uid) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.balancePayment(token, uid);
    }

    @Override
    public Observable<PagedMoneyRecords> balancePaymentRecords(@Query("token") String token, @Path("uid") Long uid, @Query("page") int page, @Query("count") int count) {
        if (RxUtils.nullToken(token))
            return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.balancePaymentRecords(token, uid, page, count);
    }
}

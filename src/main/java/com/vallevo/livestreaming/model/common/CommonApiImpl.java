/*
 * Singleton wrapper around a CommonApi that passes each call to the wrapped instance and returns
 * its Observable unchanged. Only uploadIdInformation adds logic: it first checks the token with
 * RxUtils.nullToken, and when that reports the token missing it returns an Observable that fails
 * with IllegalArgumentException instead of calling the wrapped API. getInstance must be called
 * before any request, and only the api passed on the first call is kept.
 */
package com.vallevo.livestreaming.model.common;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.BooleanResult;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.Query;

import rx.Observable;

final class CommonApiImpl implements CommonApi {

    private CommonApi mApi;

    /**
     * volatile makes the fully built instance visible to threads that take the unlocked path in
     * getInstance.
     */
    private static volatile CommonApiImpl INSTANCE = null;

    private CommonApiImpl(CommonApi api) {
        mApi = api;
    }

    /**
     * Double-checked locking: the outer null test skips synchronization once the instance exists,
     * and the inner test stops two racing threads from both constructing one. Later calls return
     * the first instance whatever api they pass.
     */
    public static CommonApiImpl getInstance(@NonNull CommonApi api) {
        if (INSTANCE == null) {
            synchronized (CommonApiImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommonApiImpl(api);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BooleanResult> code(@Field("phone") String phone, @Field("type") String type) {
        return mApi.code(phone,type);
    }

    @Override
    public Observable<BooleanResult> uploadPushRegInfo(@Field("jpush_reg_id") String jpush_reg_id, @Field("jpush_inhouse_reg_id") String jpush_inhouse_reg_id, @Field("xm_reg_id") String xm_reg_id) {
        return mApi.uploadPushRegInfo(jpush_reg_id, jpush_inhouse_reg_id, xm_reg_id);
    }

    @Override
    public Observable<BooleanResult> registerIM() {
        return mApi.registerIM();
    }

    @Override
    public Observable<Object> deletePushRegInfo() {
        return mApi.deletePushRegInfo();
    }

    @Override
    public Observable<VersionInfo> latestVersion(@Query("platform") String platform, @Query("version") String version) {
        return mApi.latestVersion(platform, version);
    }

    @Override
    public Observable<CommonUnread> getCommonUnread() {
        return mApi.getCommonUnread();
    }

    @Override
    public Observable<Object> deleteSystemMessageUnread() {
        return mApi.deleteSystemMessageUnread();
    }

    @Override
    public Observable<Response> uploadIdInformation(@Field("token") String token, @Field("name") String name, @Field("id_num") String id_num) {
        // The failure is delivered through the Observable rather than thrown, so subscribers
        // handle a missing token in onError, the same way as a request failure.
        return RxUtils.nullToken(token) ?
                Observable.<Response>error(new IllegalArgumentException("token is null")) :
                mApi.uploadIdInformation(token, name, id_num);
    }
}

package com.vallevo.livestreaming.model.common;

import com.vallevo.livestreaming.model.BooleanResult;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonApi {

    @FormUrlEncoded
    @POST("/common/push")
    Observable<BooleanResult> uploadPushRegInfo(@Field("jpush_reg_id") String jpushRegId,
                                                @Field("jpush_inhouse_reg_id") String jpushInhouseRegId,
                                                @Field("xm_reg_id") String xmRegId);

    @POST("/common/im")
    Observable<BooleanResult> registerIM();



    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("/common/code")
    Observable<BooleanResult> code(@Field("phone") String num, @Field("type") String codeType);

    @GET("/common/count")
    Observable<CommonUnread> getCommonUnread();

    @DELETE("/common/system_message_unread_count")
    Observable<Object> deleteSystemMessageUnread();

    @Headers("Auth-Type:Basic")
    @GET("/common/latest_version")
    Observable<VersionInfo> latestVersion(@Query("platform") String platform, @Query("version") String version);

    @DELETE("/common/push")
    Observable<Object> deletePushRegInfo();


}

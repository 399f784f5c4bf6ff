package com.vallevo.livestreaming.model.blacklists;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import rx.Observable;

public interface BlacklistsApi {

    /***
     * 封锁用户的讯息通知
     */
    @FormUrlEncoded
    @POST("/blacklists/single_chat")
    Observable<BlockUserResult> blockUserMsgNotification(@Field("block_uid") Long block_uid);


    @FormUrlEncoded
    @POST("/blacklists/group_chat")
    Observable<BlockGroupResult> blockGroupMsgNotification(@Field("block_group_id") Long block_group_id);

    /***
     * 解除封锁用户讯息通知
     */
    @DELETE("/blacklists/single_chat/{blocked_uid}")
    Observable<Object> deleteUserMsgNotificationBlock(@Path("blocked_uid") Long blockedUid);

    @DELETE("/blacklists/group_chat/{blocked_group_id}")
    Observable<Object> unBlockGroupMsgNotification(@Path("blocked_group_id") Long blocked_group_id);


    @GET("/blacklists/group_chat/user_block_group_ids")
    Observable<List<Long>> getBlockGroupIdList();


    //**********blocke 直播的通知*******

    @FormUrlEncoded
    @POST("/blacklists/single_bc")
    Observable<BlockUserResult> blockUserLiveNotification(@Field("block_uid") Long block_uid);


    @FormUrlEncoded
    @POST("/blacklists/group_bc")
    Observable<BlockGroupResult> blockGroupLiveNotification(@Field("block_group_id") Long block_group_id);


    /***
     * 解除封锁用户直播通知
     */
    @DELETE("/blacklists/single_bc/{blocked_uid}")
    Observable<Object> deleteUserLiveNotificationBlock(@Path("blocked_uid") Long blockedUid);

    @DELETE("/blacklists/group_bc/{blocked_group_id}")
    Observable<Object> deleteGroupLiveNotificationBlock(@Path("blocked_group_id") Long blocked_group_id);

}

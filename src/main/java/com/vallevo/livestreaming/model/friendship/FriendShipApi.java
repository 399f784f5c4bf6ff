/*
 * Declares the Retrofit endpoints for friends and friend requests, each returning an rx
 * Observable. Most calls send the token in the query string. sendRequest is the exception: it is
 * form-encoded and puts token, friend_uid and verify_message in the POST body. The list calls page
 * with page and count. acceptRequest sends a raw String body with its PATCH, and updateFriendInfo
 * sends a PatchFriendParam. The two deletions return the raw Retrofit Response rather than a
 * mapped object. matchContact takes any number of phone numbers as the phones[] query parameter.
 */
package com.vallevo.livestreaming.model.friendship;

import com.vallevo.livestreaming.model.UnreadCount;
import com.vallevo.livestreaming.model.friendship.entities.PatchFriendParam;
import com.vallevo.livestreaming.model.friendship.entities.PatchFriendResult;
import com.vallevo.livestreaming.model.friendship.newfriend.NewFriendRecord;
import com.vallevo.livestreaming.model.user.PagedUsers;
import com.vallevo.livestreaming.model.user.User;

import java.util.List;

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
 * 朋友关系接口，使用时请注意需要使用带有token的restadapter(即yolo_rest)
 * 一般token都是传进来
 */

public interface FriendShipApi {

    /**
     * 获取新朋友列表
     *
     * @param token 登录凭证
     * @param page  当前页数
     * @param count 每页数量
     */
    @GET( "/friendship/new_friends" ) Observable<PagedFriendshipRequestResult> getNewFriendRecords( @Query( "token" ) String token, @Query( "page" ) Integer page, @Query( "count" ) Integer count );

    /**
     * 获取朋友关系列表
     */
    @GET( "/friendship" ) Observable<PagedUsers> getFriends( @Query( "token" ) String token, @Query( "page" ) Integer page, @Query( "count" ) Integer count );

    /**
     * 获取朋友关系列表的hash
     *
     * @param token token
     *
     * @return HashResult
     */
    @GET( "/friendship/hash" ) Observable<HashResult> getFriendsListHash( @Query( "token" ) String token );


    /**
     * 发送好友请求
     *
     * @param token          登录凭证
     * @param friend_uid     加谁为好友
     * @param verify_message 验证消息
     */
    @FormUrlEncoded
    @POST( "/friendship/requests" ) Observable<NewFriendRecord> sendRequest( @Field( "token" ) String token, @Field( "friend_uid" ) Long friend_uid, @Field( "verify_message" ) String verify_message );

    /**
     * 接受好友的验证请求,成功之后返回新的数据
     *
     * @param token      token
     * @param request_id 请求记录ID
     * @return NewFriendRecord
     */
    @PATCH( "/friendship/requests/{request_id}" ) Observable<NewFriendRecord> acceptRequest( @Query( "token" ) String token, @Path( "request_id" ) Long request_id, @Body String body );


    /**
     * 删除朋友
     *
     * @param token              token
     * @param friend_uid_to_dele 将要删除的好友
     */
    @DELETE( "/friendship/{friend_uid}" ) Observable<Response> deleteFriend( @Query( "token" ) String token, @Path( "friend_uid" ) Long friend_uid_to_dele );


    /**
     * 删除新朋友转饰记录
     */
    @DELETE( "/friendship/new_friends/{record_id}" ) Observable<Response> deleteNewFriendRecord( @Query( "token" ) String token, @Path( "record_id" ) Long record_id );

    /**
     * 匹配通讯录
     *
     * @param phone_nums 手机号列表
     */
    @GET( "/friendship/match_phones" ) Observable<List<User>> matchContact( @Query( "token" ) String token, @Query( "phones[]" ) String... phone_nums );


    /**
     * 给好友设置备注，或加星
     *
     * @param token         token
     * @param friend_to_set 加备注的好友id
     * @param param         need update
     */
    @PATCH( "/friendship/{friend_uid}" ) Observable<PatchFriendResult> updateFriendInfo( @Query( "token" ) String token, @Path( "friend_uid" ) Long friend_to_set, @Body PatchFriendParam param );


    /**
     * Fetches the unread count of new-friend records as an UnreadCount, with the token as a query
     * parameter. Unlike getNewFriendRecords, it takes no page or count, and as elsewhere the
     * caller must supply the token itself.
     */
    @GET( "/friendship/new_friends/unread_count" ) Observable<UnreadCount> getNewFriendRecordUnreadCount( @Query( "token" ) String token );

}

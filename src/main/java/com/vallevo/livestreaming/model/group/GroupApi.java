/*
 * Retrofit interface for the group REST endpoints; each call returns an RxJava Observable that
 * makes the request when subscribed. Every call takes a session token, sent as a form field on the
 * form-encoded POSTs and as a query parameter elsewhere. update sends its token and new name as
 * query parameters of a PATCH without a body. The varargs ids are sent as one repeated "uids[]" or
 * "group_ids[]" entry per element. Calls typed Response return the raw HTTP reply instead of a
 * parsed body.
 */
package com.vallevo.livestreaming.model.group;

import com.vallevo.livestreaming.model.friendship.HashResult;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;

public interface GroupApi {

    /** 创建群 */
    @FormUrlEncoded
    @POST("/groups")
    rx.Observable<Group> create( @Field("token") String token,  @Field("name") String name);

    /** 群名称更新 */
    @PATCH("/groups/{group_id}")
    rx.Observable<Group> update( @retrofit.http.Query("token") String token,  @retrofit.http.Path("group_id") Long groupId,  @retrofit.http.Query("name") String newName);

    /** 加入群成员 */
    @FormUrlEncoded
    @POST("/groups/{group_id}/members")
    rx.Observable<MemberRecord> invite( @Field("token") String token,  @Path("group_id") Long groupId,  @Field("uids[]") long... uids);

    /** 离群 */
    @DELETE("/groups/{group_id}/members/{uid}")
    rx.Observable<Response> quit( @retrofit.http.Query("token") String token,  @Path("group_id") Long groupId,  @Path("uid") Long uid);

    /** 踢走群成员 */
    @FormUrlEncoded
    @POST("/groups/{group_id}/delete_members")
    rx.Observable<Response> remove( @Field("token") String token,  @Path("group_id") Long groupId,  @Field("uids[]") long... uids);

    /** 解散群 */
    @retrofit.http.DELETE("/groups/{group_id}")
    rx.Observable<Response> dismiss(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId);

    /** 群成员 */
    @retrofit.http.GET("/groups/{group_id}/members")
    rx.Observable<PagedMemberRecords> members(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId, @retrofit.http.Query("page") int page, @retrofit.http.Query("count") int count);

    /** 群详情 */
    @retrofit.http.GET("/groups/{group_id}")
    rx.Observable<Group> info(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId);

    /** 群状态 */
    @retrofit.http.GET("/groups/{group_id}/status")
    rx.Observable<GroupStatus> groupStatus(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId);


    /** 多个群状态 */
    @retrofit.http.GET("/groups/statuses")
    rx.Observable<List<com.vallevo.livestreaming.model.group.GroupStatus>> groupsStatus(@retrofit.http.Query("token") String token, @retrofit.http.Query("group_ids[]") long... groupIds);

    /** 群消息推送 */
    @retrofit.http.FormUrlEncoded
    @POST("/groups/{group_id}/push_new_message")
    rx.Observable<Response> pushGroupMessage(@retrofit.http.Field("token") String token, @retrofit.http.Path("group_id") Long groupId);

    /**
     * Paged list of the given user's groups; page and count go in the query string.
     */
    @retrofit.http.GET("/users/{uid}/groups")
    rx.Observable<PagedGroups> userGroups(@retrofit.http.Query("token") String token, @retrofit.http.Path("uid") Long uid, @retrofit.http.Query("page") int page, @retrofit.http.Query("count") int count);

    /**
     * Returns a HashResult computed over the given user's group list.
     */
    @GET("/users/{uid}/groups/hash")
    rx.Observable<HashResult> serverGroupsHash ( @retrofit.http.Query("token") String token, @retrofit.http.Path("uid") Long uid);

    /**
     * Returns a HashResult for one group's member list.
     */
    @GET("/groups/{group_id}/members/hash")
    rx.Observable<HashResult> serverMemberHash(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long group_id);

}

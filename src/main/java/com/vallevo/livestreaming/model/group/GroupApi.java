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

/**
 * Retrofit endpoints for groups; each call is asynchronous and passes the token as a field or
 * query.
 */
public interface GroupApi {

    /** 创建群 */
    @FormUrlEncoded
    @POST("/groups")
    rx.b_2<Group> create( @Field("token") String token,  @Field("name") String name);

    /** 群名称更新 */
    @PATCH("/groups/{group_id}")
    rx.b_2<Group> update( @retrofit.http.Query("token") String token,  @retrofit.http.Path("group_id") Long groupId,  @retrofit.http.Query("name") String newName);

    /** 加入群成员 */
    @FormUrlEncoded
    @POST("/groups/{group_id}/members")
    rx.b_2<MemberRecord> invite( @Field("token") String token,  @Path("group_id") Long groupId,  @Field("uids[]") long... uids);

    /** 离群 */
    @DELETE("/groups/{group_id}/members/{uid}")
    rx.b_2<Response> quit( @retrofit.http.Query("token") String token,  @Path("group_id") Long groupId,  @Path("uid") Long uid);

    /** 踢走群成员 */
    @FormUrlEncoded
    @POST("/groups/{group_id}/delete_members")
    rx.b_2<Response> remove( @Field("token") String token,  @Path("group_id") Long groupId,  @Field("uids[]") long... uids);

    /** 解散群 */
    @retrofit.http.DELETE("/groups/{group_id}")
    rx.b_2<Response> dismiss(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId);

    /** 群成员 */
    @retrofit.http.GET("/groups/{group_id}/members")
    rx.b_2<PagedMemberRecords> members(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId, @retrofit.http.Query("page") int page, @retrofit.http.Query("count") int count);

    /** 群详情 */
    @retrofit.http.GET("/groups/{group_id}")
    rx.b_2<Group> info(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId);

    /** 群状态 */
    @retrofit.http.GET("/groups/{group_id}/status")
    rx.b_2<GroupStatus> groupStatus(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long groupId);


    /** 多个群状态 */
    @retrofit.http.GET("/groups/statuses")
    rx.b_2<List<com.vallevo.livestreaming.model.group.GroupStatus>> groupsStatus(@retrofit.http.Query("token") String token, @retrofit.http.Query("group_ids[]") long... groupIds);

    /** 群消息推送 */
    @retrofit.http.FormUrlEncoded
    @POST("/groups/{group_id}/push_new_message")
    rx.b_2<Response> pushGroupMessage(@retrofit.http.Field("token") String token, @retrofit.http.Path("group_id") Long groupId);

    /**
     * Lists the groups of a user one page at a time.
     */
    @retrofit.http.GET("/users/{uid}/groups")
    rx.b_2<PagedGroups> userGroups(@retrofit.http.Query("token") String token, @retrofit.http.Path("uid") Long uid, @retrofit.http.Query("page") int page, @retrofit.http.Query("count") int count);

    /**
     * Hash of the user's group list as held by the server.
     */
    @GET("/users/{uid}/groups/hash")
    rx.b_2<HashResult> serverGroupsHash ( @retrofit.http.Query("token") String token, @retrofit.http.Path("uid") Long uid);

    @GET("/groups/{group_id}/members/hash")
    rx.b_2<HashResult> serverMemberHash(@retrofit.http.Query("token") String token, @retrofit.http.Path("group_id") Long group_id);

}

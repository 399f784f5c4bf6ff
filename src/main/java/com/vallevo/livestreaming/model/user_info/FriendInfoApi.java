package com.vallevo.livestreaming.model.user_info;

import com.vallevo.livestreaming.model.HashResult;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.PagedApiUser;
import com.vallevo.livestreaming.model.user_info.types.PagedNewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.UpdateFriendParam;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Package-private friendship endpoints, reached through FriendRepo.
 */
interface FriendInfoApi {

  /**
   * Paged friend list; page and count go as query parameters.
   */
  @GET("/friendship")
  Observable<PagedApiUser> friendList(@Query("page") int page, @Query("count") int count);

  /**
   * Hash of the server friend list, used to tell whether a local copy is stale.
   */
  @GET("/friendship/hash")
  Observable<HashResult> friendListHash();

  /**
   * 获取 新朋友记录 列表
   *
   * @param page 页码
   * @param count 本页最多返回记录数
   * @return 返回分页的 新朋友记录 列表对象
   */
  @GET("/friendship/new_friends")
  Observable<PagedNewFriendRecord> getNewFriendRecords(@Query("page") int page,
      @Query("count") int count);

  /**
   * 对 新朋友记录 进行操作
   *
   * @param request_id 新朋友记录 的id
   * @param result 操作的类型
   * @return 返回结果是 FriendRequest
   */

  @PATCH("/friendship/requests/{request_id}")
  Observable<FriendRequest> acceptRequest(@Path("request_id") long request_id,
      @Body String result);

  /**
   * 发送添加好友的请求
   *
   * @param friendUid 好友uid
   * @param verifyMessage 请求的验证消息
   * @return 好友请求信息
   */
  @POST("/friendship/requests")
  @FormUrlEncoded
  Observable<FriendRequest> sendRequest(@Field("friend_uid") long friendUid,
      @Field("verify_message") String verifyMessage);

  /**
   * 删除某个好友
   *
   * @param friendUid 需要删除的好友的uid
   */
  @DELETE("/friendship/{friend_uid}")
  Observable<Object> deleteFriend(@Path("friend_uid") long friendUid);

  /**
   * Partial update of a friend; only the fields in param are sent as the JSON body.
   */
  @PATCH("/friendship/{friend_uid}")
  Observable<Object> updateFriendInfo(@Path("friend_uid") long friendUid, @Body UpdateFriendParam
      param);
}

/*
 * Declares Retrofit HTTP endpoints for groups, each returning an RxJava Observable of the parsed
 * response. Paths begin with a slash, so Retrofit resolves them against the host of its base URL
 * and drops any path the base URL has. Several calls share a URL and differ only in their fields:
 * invite, joinGroup and joinPaidGroup all POST to the members path.
 */
package com.vallevo.livestreaming.model.group_info;

import com.vallevo.livestreaming.model.bc_info.PagedBcRecord;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;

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

public interface GroupApi {
    @GET("/groups/{group_id}/settings")
    Observable<GroupSetting> setting(@Path(value = "group_id") long group_id);

    /**
     * Each varargs element becomes its own uids[] form field, so invite(5, 1, 2) posts
     * uids[]=1&uids[]=2 to /groups/5/members.
     */
    @POST("/groups/{group_id}/members")
    @FormUrlEncoded
    Observable<Object> invite(@Path(value = "group_id") long group_id, @Field(value = "uids[]") long... uids);

    @POST("/groups/{group_id}/members")
    @FormUrlEncoded
    Observable<Object> joinGroup(@Path(value = "group_id") final long groupId, @Field(value = "invitation_code") final String invitationCode);

    /**
     * Same request as joinGroup, plus a pay_order_id field.
     */
    @POST("/groups/{group_id}/members")
    @FormUrlEncoded
    Observable<Object> joinPaidGroup(@Path(value = "group_id") final long groupId, @Field(value = "invitation_code") final String invitationCode, @Field(value = "pay_order_id") final long orderId);

    @DELETE("/groups/{group_id}/members/{uid}")
    Observable<Object> quitGroup(@Path(value = "group_id") final long groupId, @Path(value = "uid") final long uid);

    /**
     * count is fixed at 20 in the path, and page is appended as a second query parameter.
     */
    @GET("/groups/{group_id}/end_broadcasts?count=20")
    Observable<PagedBcRecord> broadcastList(@Path(value = "group_id") long group_id, @Query(value = "page") int page);

    @GET("/groups/{group_id}/announcement")
    Observable<GroupAnnoucement> getGroupAnnoucement(@Path(value = "group_id") long group_id);

    @DELETE("/groups/{group_id}/announcement")
    Observable<GroupAnnoucement> deleteGroupAnnoucement(@Path(value = "group_id") long group_id);

    @POST("/groups/{group_id}/delete_members")
    @FormUrlEncoded
    Observable<Object> remove(@Path(value = "group_id") long group_id, @Field(value = "uids[]") long... uids);

    @POST("/groups/{group_id}/pay_orders")
    @FormUrlEncoded
    Observable<PayOrder> createPayOrder(@Path(value = "group_id") long groupId, @Field(value = "channel") int channel);

    /**
     * Not form-encoded: Retrofit's configured converter serializes the PatchPayOrder body, for
     * example as {"status":2}.
     */
    @PATCH("/groups/{group_id}/pay_orders/{group_pay_order_id}")
    Observable<Object> updatePayOrder(@Path(value = "group_id") long groupId, @Path(value = "group_pay_order_id") long groupPayOrderId, @Body PatchPayOrder livePayOrder);

    @GET("/group_invitation_codes/{code}")
    Observable<GroupInvitationInfo> getInvitationInfo(@Path(value = "code") final String code);

    @POST("/groups/{group_id}/announcement")
    @FormUrlEncoded
    Observable<GroupAnnoucement> updateGroupAnnoucement(@Path(value = "group_id") long group_id, @Field(value = "announcement") String announcement);

    @POST("/group_invitation_codes")
    @FormUrlEncoded
    Observable<GroupInvitationCode> createInvitationCode(@Field(value = "group_id") long group_id);

    /**
     * The mentioned user ids are sent as repeated uids[] fields beside the text in txt.
     */
    @POST("/groups/{group_id}/new_at")
    @FormUrlEncoded
    Observable<Object> newMention(@Path(value = "group_id") long group_id, @Field(value = "txt") String content, @Field(value = "uids[]") Long... mention_uids);

    /**
     * Same URL as newMention, but sends an at_all field instead of user ids.
     */
    @POST("/groups/{group_id}/new_at")
    @FormUrlEncoded
    Observable<Object> newMentionAll(@Path(value = "group_id") long group_id, @Field(value = "txt") String content, @Field(value = "at_all") Long at_all);

    @DELETE("/groups/{group_id}")
    Observable<Object> dismissGroup(@Path(value = "group_id") long group_id);
}

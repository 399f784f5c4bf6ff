/*
 * Declares the form-encoded POST calls, built by Retrofit, that ask the server to create a live
 * broadcast, each returning an RxJava Observable of ApiBcFeed. Both methods post to the same
 * endpoint with the same fields except the target id, so the type value sent with them is what
 * tells the two requests apart.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

interface CreateLiveApi {

    @FormUrlEncoded
    @POST(value = "/bcs/live")
    Observable<ApiBcFeed> createGroupLive(@Field(value = "is_audio_on") int is_audio_on,
                                          @Field(value = "type") int type,
                                          @Field(value = "group_id") long groupID,
                                          @Field(value = "cover_img_url") String cover,
                                          @Field(value = "title") String title,
                                          @Field(value = "deleted") int deleted);

    /**
     * Same request as the group call, but the target goes out as single_chat_uid instead of
     * group_id.
     */
    @FormUrlEncoded
    @POST(value = "/bcs/live")
    Observable<ApiBcFeed> createP2PLive(@Field(value = "is_audio_on") int is_audio_on,
                                        @Field(value = "type") int type,
                                        @Field(value = "single_chat_uid") long uid,
                                        @Field(value = "cover_img_url") String cover,
                                        @Field(value = "title") String title,
                                        @Field(value = "deleted") int deleted);
}

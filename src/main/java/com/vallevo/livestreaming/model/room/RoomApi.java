package com.vallevo.livestreaming.model.room;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit interface for chat room endpoints; the room_id value is substituted into the path.
 */
public interface RoomApi {

    /**
     * 获取聊天室在线用户 ID
     *
     * @param token   token
     * @param room_id 聊天室 ID
     * @return result
     */
    @GET("/chatrooms/{room_id}/online_uids")
    Observable<List<Long>> onlineUids(@Query("token") String token,
                                     @Path("room_id") Long room_id);
}

/*
 * Retrofit interface that fetches the online user ids of a chatroom as a list of longs with one
 * GET.
 */
package com.vallevo.livestreaming.model.bc_info;

import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

import rx.Observable;

interface BcWatcherApi {
    //get IM live room watchers

    @GET("/chatrooms/{room_id}/online_uids")
    Observable<List<Long>> getImLiveWatchers(@Path("room_id") long room_id);
}

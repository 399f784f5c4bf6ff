/*
 * Retrofit interface for reading and patching a single bc record at /bcs/{id}. Each call returns
 * an Observable of the decoded ApiBcFeed, and the request runs when that Observable is subscribed.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;
import com.vallevo.livestreaming.model.bc_info.types.UpdateBcParam;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import rx.Observable;

interface BcInfoApi {

    @GET("/bcs/{bc_id}")
    Observable<ApiBcFeed> getLiveInfo(@Path("bc_id") long bc_id);


    /**
     * The three PATCH methods target the same path and differ only in the UpdateBcParam body the
     * caller builds.
     */
    @PATCH("/bcs/{bcid}")
    Observable<ApiBcFeed> updateBcCover(@Path("bcid") long bcid, @Body UpdateBcParam param);


    @PATCH("/bcs/{bcid}")
    Observable<ApiBcFeed> updateAudioConfig(@Path("bcid") long bcid, @Body UpdateBcParam param);


    @PATCH("/bcs/{bcid}")
    Observable<ApiBcFeed> finishLive(@Path("bcid") long bcid, @Body UpdateBcParam param);


}

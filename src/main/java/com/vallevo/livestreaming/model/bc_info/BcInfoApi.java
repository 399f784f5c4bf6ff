package com.vallevo.livestreaming.model.bc_info;

import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;
import com.vallevo.livestreaming.model.bc_info.types.UpdateBcParam;

import j.c.Body;
import j.c.GET;
import j.c.n;
import j.c.Path;

import rx.Observable;

/**
 * Retrofit interface for a broadcast resource; the three PATCH-style calls share one path and
 * differ only in the body.
 */
interface BcInfoApi {

    @GET("/bcs/{bc_id}")
    Observable<ApiBcFeed> getLiveInfo(@Path("bc_id") long bc_id);


    @n(a = "/bcs/{bcid}")
    Observable<ApiBcFeed> updateBcCover(@Path("bcid") long bcid, @Body UpdateBcParam param);


    @n(a = "/bcs/{bcid}")
    Observable<ApiBcFeed> updateAudioConfig(@Path("bcid") long bcid, @Body UpdateBcParam param);


    /**
     * Starting and finishing a live show both go through this method; the body decides which.
     */
    @n(a = "/bcs/{bcid}")
    Observable<ApiBcFeed> finishLive(@Path("bcid") long bcid, @Body UpdateBcParam param);


}

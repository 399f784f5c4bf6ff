/*
 * Retrofit interface for the worldwide-broadcasts endpoint, which returns an Observable list of
 * WorldBc. One method sends latitude and longitude; the other sends only the token.
 */
package com.vallevo.livestreaming.model.discovery;

import com.vallevo.livestreaming.model.broadcast.feed.WorldBc;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface DiscovryApi {


    @GET("/discoveries/worldwide_bcs")
    Observable<List<WorldBc>> worldBcNoGeo(@Query("token") String token);

    @GET("/discoveries/worldwide_bcs")
    Observable<List<WorldBc>> worldBc(@Query("lat") String latitude, @Query("lon") String longitude, @Query("token") String token);


}

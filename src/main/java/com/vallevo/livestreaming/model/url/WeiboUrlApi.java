/*
 * Retrofit call to the Weibo short-url endpoint; the source key and long url are sent as query
 * parameters.
 */
package com.vallevo.livestreaming.model.url;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WeiboUrlApi {
    @GET("/2/short_url/shorten.json")
    Observable<WeiboUrlShortenResult> shortenUrl(@Query("source") String sourcKey, @Query("url_long")
            String longUrl);

}

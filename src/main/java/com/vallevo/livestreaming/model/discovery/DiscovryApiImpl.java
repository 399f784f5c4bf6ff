/*
 * Guards calls to the discovery endpoint. One process-wide instance wraps the Retrofit proxy.
 * Before each request it checks the token with RxUtils.nullToken, and if that flags the token it
 * returns an error Observable instead of calling the proxy. Callers therefore see a bad token as
 * onError carrying IllegalArgumentException, not as a thrown exception.
 */
package com.vallevo.livestreaming.model.discovery;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.broadcast.feed.WorldBc;

import java.util.List;

import retrofit.http.Query;

import rx.Observable;

final class DiscovryApiImpl implements DiscovryApi {

    private DiscovryApi mApi;

    private DiscovryApiImpl( DiscovryApi api ) {
        mApi = api;
    }

    private static volatile DiscovryApiImpl INSTANCE = null;

    /**
     * Double-checked locking on the volatile INSTANCE builds the wrapper once. The api passed on
     * any later call is not used.
     */
    public static DiscovryApiImpl getInstance( @NonNull DiscovryApi api ) {
        if ( INSTANCE == null ) {
            synchronized ( DiscovryApiImpl.class ) {
                if ( INSTANCE == null ) {
                    INSTANCE = new DiscovryApiImpl( api );
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<WorldBc>> worldBc( @Query("lat") String latitude, @Query("lon") String longitude, @Query("token") String token ) {
        if ( RxUtils.nullToken( token ) ) return Observable.error( new IllegalArgumentException( "token is null" ) );

        return mApi.worldBc( latitude, longitude, token );
    }

    @Override
    public Observable<List<WorldBc>> worldBcNoGeo( @Query("token") String token ) {
        if ( RxUtils.nullToken( token ) ) return Observable.error( new IllegalArgumentException( "token is null" ) );

        return mApi.worldBcNoGeo( token );
    }
}

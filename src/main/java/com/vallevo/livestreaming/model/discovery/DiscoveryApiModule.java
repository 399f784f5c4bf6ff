/*
 * Gives Dagger a DiscovryApi: a Retrofit proxy is built from the RestAdapter of the included
 * module, then wrapped by DiscovryApiImpl, which adds a token check.
 */
package com.vallevo.livestreaming.model.discovery;

import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * discovery broadcasting api module
 */
@Module(
        includes = { ModelBaseModule.class } // need yolo rest adapter
        )
public class DiscoveryApiModule {

    @Provides
    DiscovryApi provideBroadcastApi( RestAdapter yoloRestAdapter ) {

        DiscovryApi api = YoloRestApiFactory.getRestApi( yoloRestAdapter, DiscovryApi.class );

        // The same wrapper comes back on every call, and proxies built on later calls go unused.
        return DiscovryApiImpl.getInstance( api );
    }
}

/*
 * Supplies BroadcastApi to Dagger: YoloRestApiFactory builds the interface from the injected
 * RestAdapter, and BroadcastApiImpl.getInstance wraps it, keeping only the first delegate it
 * receives.
 */
package com.vallevo.livestreaming.model.broadcast;

import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

@Module(includes = ModelBaseModule.class)
public class BroadcastApiModule {

    @Provides
    BroadcastApi provideBroadcastApi(RestAdapter restAdapter) {
        return BroadcastApiImpl.getInstance(YoloRestApiFactory.getRestApi(restAdapter, BroadcastApi.class));
    }
}

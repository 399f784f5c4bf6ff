/*
 * Dagger module that builds each of the four API interfaces from the injected Retrofit instance.
 * The factory classes beside it call these methods.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class BcInfoModule {

    /**
     * There is no scope annotation, so each injection calls retrofit.create again instead of
     * reusing one instance.
     */
    @Provides
    BcWatcherApi provideBcWatcherApi(Retrofit retrofit) {
        return retrofit.create(BcWatcherApi.class);
    }

    @Provides
    CreateLiveApi provideCreateLiveApi(Retrofit retrofit) {
        return retrofit.create(CreateLiveApi.class);
    }

    @Provides
    BcInfoApi provideBcInfoApi(Retrofit retrofit) {
        return retrofit.create(BcInfoApi.class);
    }

    @Provides
    BroadcastApi provideBroadcastApi(Retrofit retrofit) {
        return retrofit.create(BroadcastApi.class);
    }
}

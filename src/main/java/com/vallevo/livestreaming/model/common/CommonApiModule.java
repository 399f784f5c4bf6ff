package com.vallevo.livestreaming.model.common;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class CommonApiModule {

    @Provides
    CommonApi provideCommonService(Retrofit retrofit) {
        return retrofit.create(CommonApi.class);
    }

}

/*
 * Dagger module that builds the Retrofit proxy for UserApi from the injected RestAdapter and hands
 * out the shared UserApiImpl wrapper.
 */
package com.vallevo.livestreaming.model.user;

import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Dagger 直接通过类注入UserApi
 */
@Module(includes = ModelBaseModule.class)
public class UserApiModule {


    /**
     * The getInstance singleton keeps the first wrapper, so later adapters do not change the
     * result.
     */
    @Provides
    UserApi provideUserService(RestAdapter adapter) {
        return UserApiImpl.getInstance(YoloRestApiFactory.getRestApi(adapter, UserApi.class));
    }
}

package com.vallevo.livestreaming.model.user;

import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import d.e_2;
import d.f_2;

import retrofit.RestAdapter;

/**
 * Dagger 直接通过类注入UserApi
 */
@e_2(a = ModelBaseModule.class)
public class UserApiModule {


    /**
     * Every call returns the same wrapper, because UserApiImpl keeps the first adapter it was
     * built from.
     */
    @f_2
    UserApi provideUserService(RestAdapter adapter) {
        return UserApiImpl.getInstance(YoloRestApiFactory.getRestApi(adapter, UserApi.class));
    }
}

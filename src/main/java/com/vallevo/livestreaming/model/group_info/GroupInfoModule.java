/*
 * Dagger module that builds the two group-related Retrofit service interfaces from the shared
 * Retrofit instance.
 */
package com.vallevo.livestreaming.model.group_info;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class GroupInfoModule {

    @Provides
    GroupInfoApi provideGroupInfoApi(Retrofit retrofit){
        return retrofit.create(GroupInfoApi.class);
    }

    @Provides
    GroupApi provideGroupApi(Retrofit retrofit) {
        return retrofit.create(GroupApi.class);
    }
}

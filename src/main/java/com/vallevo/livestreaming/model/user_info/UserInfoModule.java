/*
 * Turns the shared Retrofit instance into implementations of the five API interfaces used by this
 * package. None of the provider methods is scoped, so each request for an API calls
 * retrofit.create again and gets a new proxy.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class UserInfoModule {
    @Provides UserInfoApi provideUserInfoApi(Retrofit retrofit) {
        return retrofit.create(UserInfoApi.class);
    }

    @Provides FriendInfoApi provideFriendInfoApi(Retrofit retrofit) {
        return retrofit.create(FriendInfoApi.class);
    }

    @Provides FriendshipApi provideFriendshipApi(Retrofit retrofit) {
        return retrofit.create(FriendshipApi.class);
    }

    @Provides SelfApi provideSelfApi(Retrofit retrofit) {
        return retrofit.create(SelfApi.class);
    }

    @Provides SelfInfoApi provideSelfInfoApi(Retrofit retrofit) {
        return retrofit.create(SelfInfoApi.class);
    }
}

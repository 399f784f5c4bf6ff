/*
 * Dagger module that builds SearchApi from the injected Retrofit by calling retrofit.create.
 */
package com.vallevo.livestreaming.model.search;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SearchApiModule {

    @Provides
    SearchApi provideSearchService(Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

}

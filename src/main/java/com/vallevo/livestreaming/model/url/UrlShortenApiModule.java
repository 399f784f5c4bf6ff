/*
 * Dagger module that gives WeiboUrlApi its own Retrofit, built on every call, pointed at the Weibo
 * API host. Responses are parsed with the injected Gson, and calls return RxJava Observables.
 */
package com.vallevo.livestreaming.model.url;

import dagger.Module;
import dagger.Provides;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

@Module
public class UrlShortenApiModule {

    @Provides
    WeiboUrlApi provideWeiboUrlApi(Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://api.weibo.com")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(WeiboUrlApi.class);
    }

}

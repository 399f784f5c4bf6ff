/*
 * Dagger module that supplies the two HTTP interfaces. TokenApi comes from the injected Retrofit.
 * WxApi gets its own OkHttp client and Retrofit pointed at the WeChat API host, using the injected
 * Gson for JSON and RxJava for call adaptation.
 */
package com.vallevo.livestreaming.model.auth;

import dagger.Module;
import dagger.Provides;

import com.google.gson.Gson;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class TokenApiModule {

  @Provides
  TokenApi provideTokenService(Retrofit retrofit) {
    return retrofit.create(TokenApi.class);
  }

  @Provides WxApi provideWxApi(Gson gson) {
    // requests carry the app secret and responses the access token, so bodies and URLs are not logged
    HttpLoggingInterceptor loggingInterceptor =
        new HttpLoggingInterceptor(message -> {
          // Only reached if the level is raised above NONE.
          Timber.d("OkHttp: " + message);
        }).setLevel(HttpLoggingInterceptor.Level.NONE);

    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build();

    // A new client and a new Retrofit are built on every provideWxApi call.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    return retrofit.create(WxApi.class);
  }
}

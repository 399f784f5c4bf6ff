/*
 * Holds a single WeiboUrlApi built with Retrofit 2, Gson conversion and RxJava call adapters,
 * against the base URL fixed in the constructor.
 */
package com.vallevo.livestreaming.model.url;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class UrlShortenApiProvider {

    /**
     * The JVM initializes this holder on the first getInstance() call. The client and Retrofit are
     * built then, exactly once, with no explicit locking.
     */
    private static class UrlShortenUtilsHolder {
        private static final UrlShortenApiProvider INSTANCE = new UrlShortenApiProvider();
    }

    public static UrlShortenApiProvider getInstance() {
        return UrlShortenUtilsHolder.INSTANCE;
    }

    private WeiboUrlApi mWeiboUrlApi;

    private UrlShortenApiProvider() {
        // BODY log level writes complete request and response bodies to the log. WeiboUrlApi is
        // declared with Retrofit 2 annotations, so it is built with Retrofit 2.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        // Gson turns response JSON into the interface's return types. The RxJava adapter lets its
        // methods return Observables.
        Retrofit weiboRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.weibo.com")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mWeiboUrlApi = weiboRetrofit.create(WeiboUrlApi.class);
    }

    public WeiboUrlApi getWeiboUrlApi() {
        return mWeiboUrlApi;
    }

}

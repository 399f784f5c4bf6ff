package com.vallevo.livestreaming.model.url;

import retrofit.RestAdapter;

/**
 * Holds a single Retrofit client for the Weibo API, created lazily and in a thread-safe way by the
 * holder class.
 */
final class UrlShortenApiProvider {

    /**
     * The holder class is loaded on first getInstance(), which builds the adapter only once.
     */
    private static class UrlShortenUtilsHolder {
        private static final UrlShortenApiProvider INSTANCE = new UrlShortenApiProvider();
    }

    public static UrlShortenApiProvider getInstance() {
        return UrlShortenUtilsHolder.INSTANCE;
    }

    private WeiboUrlApi mWeiboUrlApi;

    private UrlShortenApiProvider() {
        // FULL log level writes complete request and response bodies to the log.
        RestAdapter weiboRestAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.weibo.com")
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        mWeiboUrlApi = weiboRestAdapter.create(WeiboUrlApi.class);
    }

    public WeiboUrlApi getWeiboUrlApi() {
        return mWeiboUrlApi;
    }

}

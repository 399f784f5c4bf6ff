/*
 * A Dagger module that supplies three singleton configs: for OkHttp, for the REST API and for
 * SqlBrite. The two network configs share the logging, signing and device-id flags, the client id
 * and password, and the user agent given to the constructor. Only the REST config gets a base URL,
 * read by apiBaseUrl() when that singleton is first built. Changing the property afterwards does
 * not affect the existing config.
 */
package com.vallevo.livestreaming.app.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.model.OkHttpConfig;
import com.vallevo.livestreaming.model.di.RestApiConfig;
import com.vallevo.common.model.SqlBriteConfig;
import com.vallevo.livestreaming.BuildConfig;

import javax.inject.Singleton;

/**
 * 应用的网络与数据库配置
 * <p/>
 * The API base URL comes from the Java system property {@link #API_BASE_URL_PROPERTY}; without it
 * the API on this machine's loopback is used.
 */
@Module
public class AppConfigModule {

    /**
     * SHOW_LOG and IS_DEBUG both follow BuildConfig.DEBUG.
     */
    public static final boolean SHOW_LOG = BuildConfig.DEBUG;

    public static final boolean IS_DEBUG = BuildConfig.DEBUG;

    /**
     * Crash at once on errors that only a development server produces.
     */
    public static final boolean CRASH_ON_DEV_ENV = false;

    public static final String API_BASE_URL_PROPERTY = "standin.api.baseUrl";

    public static final String DEFAULT_API_BASE_URL = "http://127.0.0.1:8787/";

    private static final String BASIC_AUTH_CLIENT_ID = "vallevo-android";

    private static final String BASIC_AUTH_CLIENT_PASS = "standin-client-pass";

    private final String mUserAgent;

    public AppConfigModule(String userAgent) {
        mUserAgent = userAgent;
    }

    /**
     * Returns the property's value unchanged when it is set, and DEFAULT_API_BASE_URL when it is
     * unset.
     */
    public static String apiBaseUrl() {
        return System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL);
    }

    /**
     * The HTTP cache goes in the app's cache directory from the injected Context.
     */
    @Singleton
    @Provides
    OkHttpConfig provideOkHttpConfig(Context context) {
        return OkHttpConfig.builder()
                .showLog(SHOW_LOG)
                .apiMacEnabled(true)
                .apiDeviceIdEnabled(true)
                .basicAuthClientId(BASIC_AUTH_CLIENT_ID)
                .basicAuthClientPass(BASIC_AUTH_CLIENT_PASS)
                .userAgent(mUserAgent)
                .cacheDir(context.getCacheDir())
                .build();
    }

    @Singleton
    @Provides
    RestApiConfig provideRestApiConfig() {
        return RestApiConfig.builder()
                .showLog(SHOW_LOG)
                .apiMacEnabled(true)
                .apiDeviceIdEnabled(true)
                .basicAuthClientId(BASIC_AUTH_CLIENT_ID)
                .basicAuthClientPass(BASIC_AUTH_CLIENT_PASS)
                .apiBaseUrl(apiBaseUrl())
                .userAgent(mUserAgent)
                .build();
    }

    /**
     * Uses the SQLiteOpenHelper from the graph, with logging tied to the same flag as the network
     * configs.
     */
    @Singleton
    @Provides
    SqlBriteConfig provideSqlBriteConfig(SQLiteOpenHelper sqLiteOpenHelper) {
        return SqlBriteConfig.builder()
                .sqliteOpenHelper(sqLiteOpenHelper)
                .showLog(SHOW_LOG)
                .build();
    }
}

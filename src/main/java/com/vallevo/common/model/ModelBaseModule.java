/*
 * Dagger module that builds the shared model-layer objects, each a singleton. Gson comes from
 * GsonConfig, and the auth interceptor and OkHttpClient from OkHttpConfig. Retrofit joins that
 * client and Gson with the base URL from RestApiConfig, and BriteDatabase wraps the configured
 * open helper. The event bus depends on nothing.
 */
package com.vallevo.common.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.vallevo.common.config.GsonConfig;
import com.vallevo.common.utils.net.EmptyJsonLenientConverterFactory;
import com.vallevo.common.utils.net.YLApiErrorAwareConverterFactory;
import com.vallevo.common.utils.net.YLAuthInterceptor;
import com.vallevo.common.utils.time.GsonDateTimeAdapter;
import com.vallevo.livestreaming.model.di.RestApiConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * The common model layer: event bus, Gson, the authenticated OkHttp client, Retrofit and the
 * BriteDatabase, each built from the configs the app module provides.
 */
@Module
public class ModelBaseModule {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes, a 10 MiB on-disk HTTP cache under the configured cache
     * directory.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Applied to connect, read and write separately, so each phase may take up to 15 seconds on
     * its own.
     */
    private static final int TIMEOUT_SECONDS = 15;

    @Singleton
    @Provides
    EventBus provideEventBus() {
        // eventInheritance(true) also delivers an event to subscribers of its supertypes and
        // interfaces. throwSubscriberException(true) rethrows a subscriber's exception. Posts with
        // no subscriber are neither logged nor turned into a NoSubscriberEvent.
        return EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .eventInheritance(true)
                .throwSubscriberException(true)
                .build();
    }

    @Singleton
    @Provides
    Gson provideGson(GsonConfig config) {
        GsonBuilder builder = new GsonBuilder();
        // Gson tries later registrations first, so the ZonedDateTime adapter registered after this
        // loop wins for that type even if a factory also handles it.
        for (TypeAdapterFactory factory : config.typeAdapterFactories()) {
            builder.registerTypeAdapterFactory(factory);
        }
        return builder
                .registerTypeAdapter(ZonedDateTime.class,
                        new GsonDateTimeAdapter(config.dateTimeFormatter()))
                .create();
    }

    @Singleton
    @Provides
    YLAuthInterceptor provideYLAuthInterceptor(OkHttpConfig config) {
        return new YLAuthInterceptor(config);
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(YLAuthInterceptor authInterceptor, OkHttpConfig config) {
        // The auth interceptor is added before the logging one, so the logged request already
        // carries whatever the auth interceptor adds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cache(new Cache(config.cacheDir(), HTTP_CACHE_SIZE))
                .addInterceptor(authInterceptor);
        if (config.showLog()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs headers and full bodies of requests and responses; it is enabled only when
            // showLog is true.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, RestApiConfig config) {
        // The Gson converter is reached only through the two wrappers, the API-error-aware factory
        // being outermost. RxJavaCallAdapterFactory.create() runs calls on the subscribing thread,
        // so callers choose the scheduler.
        return new Retrofit.Builder()
                .baseUrl(config.apiBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new YLApiErrorAwareConverterFactory(
                        new EmptyJsonLenientConverterFactory(GsonConverterFactory.create(gson))))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    BriteDatabase provideBriteDatabase(SqlBriteConfig config) {
        // Query notifications are delivered on Schedulers.io(), so subscribers must switch threads
        // before touching views.
        BriteDatabase database = SqlBrite.create()
                .wrapDatabaseHelper(config.sqliteOpenHelper(), Schedulers.io());
        database.setLoggingEnabled(config.showLog());
        return database;
    }
}

/*
 * Dagger module exposing one Application as singleton bindings for Application, Context, Resources
 * and ContentResolver. Context is the Application itself, while Resources and ContentResolver are
 * read from it when each binding is first provided and then reused under @Singleton.
 */
package com.vallevo.common.app;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application 级别的依赖注入。
 *
 */
@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() { return application; }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    Resources provideResources() {
        return application.getResources();
    }

    @Provides
    @Singleton
    ContentResolver provideContentResolver() {
        return application.getContentResolver();
    }

}

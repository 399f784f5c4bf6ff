/*
 * Supplies the splash screen's version-name string under a named qualifier and binds the concrete
 * presenter class to the mvp presenter interface by returning the same object.
 */
package com.vallevo.livestreaming.ui.splash.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.splash.mvp.SplashPresenter;

import javax.inject.Named;

@Module
public class SplashModule {


    public static final String NAME_VERSION_KEY = "NAME_VERSION";


    @Provides
    @Named(NAME_VERSION_KEY)
    String provideVersionName() {
        return "1.9.1";
    }

    @Provides
    SplashPresenter providePresenter(com.vallevo.livestreaming.ui.splash.SplashPresenter presenter) {
        return presenter;
    }
}

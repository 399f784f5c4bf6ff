package com.vallevo.livestreaming.app.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Hands the app's user agent to the screens whose requests carry it.
 */
@Module
public class ConfigModule {

    public static final String NAME_USER_AGENT = "USER_AGENT";

    private final String mUserAgent;

    public ConfigModule(String userAgent) {
        mUserAgent = userAgent;
    }

    @Provides
    @Named(NAME_USER_AGENT)
    String provideUserAgent() {
        return mUserAgent;
    }
}

/*
 * Provides one GsonConfig per singleton scope that registers the model and app adapter factories
 * and formats dates with the injected DateTimeFormatter.
 */
package com.vallevo.livestreaming.app.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.config.GsonConfig;
import com.vallevo.livestreaming.model.ModelAutoGsonAdapterFactory;
import com.vallevo.livestreaming.model.ModelConfigModule;

import java.util.Arrays;

import javax.inject.Singleton;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Includes ModelConfigModule, which has to provide the DateTimeFormatter that provideGson takes.
 */
@Module(includes = ModelConfigModule.class)
class GsonModule {

    @Singleton
    @Provides
    GsonConfig provideGson(DateTimeFormatter next) {

        // Both adapter factories go into one list, model first then app, and the formatter
        // parameter next is passed straight through to the config.
        GsonConfig config = GsonConfig.builder()
                .typeAdapterFactories(Arrays.asList(ModelAutoGsonAdapterFactory.create(),
                        AppAutoGsonAdapterFactory.create()))
                .dateTimeFormatter(next)
                .build();

        return config;
    }
}

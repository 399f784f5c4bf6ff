package com.vallevo.livestreaming.app.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.config.GsonConfig;
import com.vallevo.livestreaming.model.ModelAutoGsonAdapterFactory;
import com.vallevo.livestreaming.model.ModelConfigModule;

import java.util.Arrays;

import javax.inject.Singleton;

import org.c.a.b.c_2;

/**
 * Includes ModelConfigModule, which has to provide the c_2 that provideGson takes.
 */
@Module(includes = ModelConfigModule.class)
class GsonModule {

    @Singleton
    @Provides
    GsonConfig provideGson(c_2 next) {

        // Adapter factories are registered in list order, model adapters first and then app
        // adapters.
        GsonConfig config = GsonConfig.builder()
                .typeAdapterFactories(Arrays.asList(ModelAutoGsonAdapterFactory.create(),
                        AppAutoGsonAdapterFactory.create()))
                .dateTimeFormatter(next)
                .build();

        return config;
    }
}

/*
 * Dagger module that provides the LocationRepository from the injected Context and Gson, marked
 * with the @ApplicationScope annotation.
 */
package com.vallevo.livestreaming.ui.profile.location;

import android.content.Context;

import com.google.gson.Gson;
import com.vallevo.common.app.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationModule {
    @Provides @ApplicationScope
    LocationRepository provideRepository(Context context, Gson gson){
        return new LocationRepository(context, gson);
    }
}

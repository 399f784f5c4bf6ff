/*
 * Dagger module that hands out process-wide shared objects: the REST adapter, the StorIO database,
 * the EventBus and Gson. Each method delegates to a static singleton holder, so the same instance
 * comes back every time. The config and context arguments matter only on the first call.
 */
package com.vallevo.livestreaming.model.di;

import android.content.Context;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

import retrofit.RestAdapter;

@Module
public class ModelBaseModule {

    @Provides
    RestAdapter provideYoloRestAdapter(RestApiConfig config) {
        return YoloRestAdapterProvider.getInstance(config).getRestAdapter();
    }

    @Provides
    StorIOSQLite provideStorIOSQLite(Context context) {
        return StorIOProvider.getStorIO(context);
    }

    @Provides
    EventBus provideEventBus() {
        return BusProvider.getBus();
    }

    @Provides
    Gson provideGson(){
        return GsonProvider.getInstance().getGson();
    }
}

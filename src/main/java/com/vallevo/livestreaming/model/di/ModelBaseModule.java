package com.vallevo.livestreaming.model.di;

import android.content.Context;

import com.g.a.c.d_2;
import com.google.gson.Gson;

import d.e_2;
import d.f_2;

import org.greenrobot.eventbus.c_2;

import retrofit.RestAdapter;

/**
 * Each provider hands out a process-wide singleton from its own holder. Repeated calls return the
 * same object rather than creating new ones.
 */
@e_2
public class ModelBaseModule {

    @f_2
    RestAdapter provideYoloRestAdapter(RestApiConfig config) {
        return YoloRestAdapterProvider.getInstance(config).getRestAdapter();
    }

    @f_2
    d_2 provideStorIOSQLite(Context context) {
        return StorIOProvider.getStorIO(context);
    }

    @f_2
    c_2 provideEventBus() {
        return BusProvider.getBus();
    }

    @f_2
    Gson provideGson(){
        return GsonProvider.getInstance().getGson();
    }
}

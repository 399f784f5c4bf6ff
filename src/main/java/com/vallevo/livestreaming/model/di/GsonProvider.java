package com.vallevo.livestreaming.model.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallevo.common.utils.h.AutoGsonTypeAdapterFactory;

/**
 * Process-wide Gson with a fixed date format, pretty printing and the AutoGson adapter factory. Every
 * caller of getGson gets the same instance.
 */
public final class GsonProvider {

    private Gson mGson;

    /**
     * Dates are written and parsed only in the "yyyy-MM-dd HH:mm:ss" pattern. Changing it changes
     * the JSON sent to and read from the server.
     */
    private GsonProvider() {
        mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapterFactory(new AutoGsonTypeAdapterFactory())
                .setPrettyPrinting()
                .create();
    }

    public static GsonProvider getInstance() {
        return GsonProviderHolder.INSTANCE;
    }

    public Gson getGson() {
        return mGson;
    }

    private static class GsonProviderHolder {
        private static final GsonProvider INSTANCE = new GsonProvider();
    }
}

package com.vallevo.livestreaming.app.di;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson adapters of the app's own AutoValue types (push contents and websocket message data); the
 * model's types have ModelAutoGsonAdapterFactory.
 */
public abstract class AppAutoGsonAdapterFactory implements TypeAdapterFactory {

    /**
     * Each call returns a new factory. Register it on the GsonBuilder so the app's AutoValue types
     * get adapters.
     */
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AppAutoGsonAdapterFactory();
    }
}

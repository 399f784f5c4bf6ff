package com.vallevo.livestreaming.model;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson TypeAdapterFactory for the model's AutoValue types; the adapters are picked in the
 * generated AutoValueGson_ModelAutoGsonAdapterFactory.
 */
public abstract class ModelAutoGsonAdapterFactory implements TypeAdapterFactory {

    /**
     * Each call builds a new factory instance. Nothing is cached.
     */
    public static TypeAdapterFactory create() {
        return new AutoValueGson_ModelAutoGsonAdapterFactory();
    }
}

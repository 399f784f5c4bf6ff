package com.vallevo.common.utils.h;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gson factory for AutoParcel types: a type annotated with {@link AutoGson} is read and written as
 * the generated class the annotation names.
 */
public final class AutoGsonTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Reads only the raw class's own annotation, since AutoGson is not marked inherited.
        AutoGson annotation = rawType.getAnnotation(AutoGson.class);
        if (annotation == null) {
            // Null tells Gson this factory skips the type, so later factories are tried.
            return null;
        }
        // The cast holds only if autoClass is a subtype of T.
        return (TypeAdapter<T>) gson.getAdapter(annotation.autoClass());
    }
}

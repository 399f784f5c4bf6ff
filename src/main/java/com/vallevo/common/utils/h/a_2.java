package com.vallevo.common.utils.h;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gson factory for AutoParcel types: a type annotated with {@link b_2} is read and written as
 * the generated class the annotation names.
 */
public final class a_2 implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        b_2 annotation = rawType.getAnnotation(b_2.class);
        if (annotation == null) {
            // Null tells Gson this factory does not handle the type, so it goes on to the next
            // factory.
            return null;
        }
        // The cast holds only if a() names a subtype of the annotated type.
        return (TypeAdapter<T>) gson.getAdapter(annotation.a());
    }
}

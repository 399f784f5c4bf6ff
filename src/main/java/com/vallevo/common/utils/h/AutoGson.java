package com.vallevo.common.utils.h;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract AutoParcel value type with its generated class, autoClass, which Gson then
 * reads and writes in its place (see {@link AutoGsonTypeAdapterFactory}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoGson {
    /**
     * Should be a subtype of the annotated type, because the factory casts its adapter unchecked.
     */
    Class<?> autoClass();
}

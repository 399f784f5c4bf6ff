package com.vallevo.common.utils.h;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract AutoParcel value type with its generated class, a, which Gson then reads and
 * writes in its place (see {@link a_2}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b_2 {
    /**
     * Must name a class that Gson can build and that is assignable to the annotated type.
     */
    Class<?> a();
}

package com.zalnevex.autobundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that its *AutoBundle helper fills from, and packs into, a Bundle. A required
 * field must be present when binding.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoBundleField {
    /**
     * Set false for a field that may be absent when binding. CLASS retention keeps this out of
     * runtime reflection.
     */
    boolean required() default true;
}

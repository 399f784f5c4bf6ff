// Stand-in for ConfigChecker by promeG (com.github.promeg.configchecker.EnforceBooleanValue, not served by
// Maven Central): declares the value a constant must have in the given build type and flavor; the library's
// annotation processor checks it at build time (not run here).
package com.github.promeg.configchecker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface EnforceBooleanValue {

    boolean value();

    String buildType() default "";

    String flavor() default "";
}

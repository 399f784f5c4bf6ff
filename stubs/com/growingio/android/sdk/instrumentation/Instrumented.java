// Stand-in for GrowingIO Android SDK (com.growingio.android:vds-android-agent, not served by Maven Central):
// the marker annotation its bytecode plugin puts on instrumented methods. It has no behaviour.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface Instrumented {
}

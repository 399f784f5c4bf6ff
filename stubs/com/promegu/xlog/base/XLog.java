// Stand-in for XLog by promeG (com.promegu.xlog.base.XLog, not served by Maven Central): marks methods whose
// calls the XLog build plugin logs. Without the plugin it has no effect.
package com.promegu.xlog.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface XLog {
}

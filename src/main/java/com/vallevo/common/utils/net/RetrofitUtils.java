/*
 * Static helpers for Retrofit calls: one pulls a numeric error code out of a failure, the other
 * reads a service method's HTTP verb and path by reflection into a value pair.
 */
package com.vallevo.common.utils.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import retrofit.http.RestMethod;
import retrofit2.adapter.rxjava.HttpException;

public final class RetrofitUtils {

    private RetrofitUtils() {
    }

    public static int getErrorCode(Throwable t){
        // An API error gives its own errcode, an HTTP failure gives its status code such as 404,
        // and any other throwable, including null, gives -1.
        if (t instanceof YLApiError){
            return ((YLApiError)t).getErrcode();
        }

        if (t instanceof HttpException){
            return ((HttpException) t).code();
        }

        return -1;
    }

    /**
     * The HTTP method and relative path that the Retrofit annotation on a service method names,
     * e.g. POST and /users for {@code @POST("/users")}; null when the method has none.
     */
    public static MethodPathAndType getMethodPathAndType(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            // Only annotations whose own type carries RestMethod count, so verb annotations such
            // as POST match and other annotations are skipped.
            RestMethod restMethod = annotation.annotationType().getAnnotation(RestMethod.class);
            if (restMethod != null) {
                try {
                    // The path is read by reflectively calling value() on the annotation; the
                    // first matching annotation decides, and a reflection failure returns null
                    // without trying the rest.
                    String path = (String) annotation.annotationType().getMethod("value")
                            .invoke(annotation);
                    return new MethodPathAndType(restMethod.value(), path);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * An HTTP method and path pair, equal when both parts are equal.
     */
    public static final class MethodPathAndType {
        private final String method;
        private final String path;

        public MethodPathAndType(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String getMethod() {
            return method;
        }

        public String getPath() {
            return path;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MethodPathAndType)) {
                return false;
            }
            MethodPathAndType that = (MethodPathAndType) o;
            // Both parts are compared null-safely, so two pairs with null paths are equal.
            return (method == null ? that.method == null : method.equals(that.method))
                    && (path == null ? that.path == null : path.equals(that.path));
        }

        @Override
        public int hashCode() {
            int result = method != null ? method.hashCode() : 0;
            // Null parts hash as 0, so for example (null, null) hashes to 0, consistent with
            // equals.
            return 31 * result + (path != null ? path.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Missing parts print as "null".
            return method + " " + path;
        }
    }
}

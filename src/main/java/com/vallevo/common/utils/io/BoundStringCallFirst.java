/*
 * Wraps a method string and an OkHttpClient as an RxJava Func1 whose call forwards each incoming
 * string, with both bound values, to FileLoggerConfig.call.
 */
package com.vallevo.common.utils.io;

import okhttp3.OkHttpClient;

import rx.functions.Func1;

final class BoundStringCallFirst implements Func1<String, String> {
    private final String method;
    private final OkHttpClient target;

    /**
     * The only way to build one, since the constructor is private.
     */
    public static Func1<String, String> create(String method, OkHttpClient target) {
        return new BoundStringCallFirst(method, target);
    }

    private BoundStringCallFirst(String method, OkHttpClient target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public String call(String value) {
        return FileLoggerConfig.call(this.method, this.target, value);
    }
}

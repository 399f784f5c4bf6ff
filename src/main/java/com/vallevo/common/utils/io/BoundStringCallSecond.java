package com.vallevo.common.utils.io;

import h.y;

import rx.functions.Func1;

final class BoundStringCallSecond implements Func1<String, String> {
    private final String method;
    private final y target;

    public static Func1<String, String> create(String method, y target) {
        return new BoundStringCallSecond(method, target);
    }

    private BoundStringCallSecond(String method, y target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public String call(String value) {
        return FileLoggerConfig.callSecond(this.method, this.target, value);
    }
}

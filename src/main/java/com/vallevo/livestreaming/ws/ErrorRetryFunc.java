/*
 * Stateless function that hands a Throwable and a retry count to the static
 * WebSocketService.reconnectWhenError and returns its Integer; get() returns one shared instance.
 */
package com.vallevo.livestreaming.ws;

import rx.functions.Func2;

final class ErrorRetryFunc implements Func2<Throwable, Integer, Integer> {
    private static final ErrorRetryFunc INSTANCE = new ErrorRetryFunc();

    private ErrorRetryFunc() {
    }

    public static Func2<Throwable, Integer, Integer> get() {
        return INSTANCE;
    }

    @Override
    public Integer call(Throwable throwable, Integer retryCount) {
        return WebSocketService.reconnectWhenError(throwable, retryCount);
    }
}

/*
 * A shared, stateless RxJava error callback that passes any Throwable to the static
 * WebSocketService.error; get() returns the one instance.
 */
package com.vallevo.livestreaming.ws;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        WebSocketService.error(throwable);
    }
}

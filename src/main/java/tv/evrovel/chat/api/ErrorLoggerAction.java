/*
 * Hands a Throwable received as an Action1 argument to the captured Emitter's onError, which ends
 * that stream; any other argument type throws ClassCastException.
 */
package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Lambda that passes the throwable to the captured emitter.
 */
final class ErrorLoggerAction implements Action1 {

    private final rx.Emitter subscriber;

    private ErrorLoggerAction(rx.Emitter subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(rx.Emitter subscriber) {
        return new ErrorLoggerAction(subscriber);
    }

    @Override
    public void call(Object o) {
        subscriber.onError((Throwable) o);
    }
}

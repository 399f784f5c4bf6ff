package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Lambda that passes the throwable to the captured emitter.
 */
final class ErrorSinkAction implements Action1 {

    private final rx.e_2 subscriber;

    private ErrorSinkAction(rx.e_2 subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(rx.e_2 subscriber) {
        return new ErrorSinkAction(subscriber);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        subscriber.onError((Throwable) o);
    }
}

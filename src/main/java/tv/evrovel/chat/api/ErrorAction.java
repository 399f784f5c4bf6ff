package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Lambda that passes the throwable to the subscriber, thus failing the stream.
 */
final class ErrorAction implements Action1 {

    private final rx.n subscriber;

    private ErrorAction(rx.n subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(rx.n subscriber) {
        return new ErrorAction(subscriber);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        subscriber.onError((Throwable) o);
    }
}

package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Lambda that passes the throwable to the subscriber, thus failing the stream.
 */
final class ErrorAction implements Action1 {

    private final rx.Subscriber subscriber;

    private ErrorAction(rx.Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(rx.Subscriber subscriber) {
        return new ErrorAction(subscriber);
    }

    /**
     * onError ends the subscriber. An argument that is not a Throwable fails the cast before
     * onError is reached.
     */
    @Override
    public void call(Object o) {
        subscriber.onError((Throwable) o);
    }
}

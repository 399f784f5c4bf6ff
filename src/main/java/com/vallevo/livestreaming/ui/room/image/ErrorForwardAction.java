/*
 * Forwards any Throwable it receives to the held Subscriber's onError;
 * ImageUploader.uploadSingleFile uses it to end the whole batch when one upload fails.
 */
package com.vallevo.livestreaming.ui.room.image;

import rx.Subscriber;
import rx.functions.Action1;

final class ErrorForwardAction implements Action1 {
    private final Subscriber subscriber;

    private ErrorForwardAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ErrorForwardAction(subscriber);
    }

    @Override
    public void call(Object error) {
        this.subscriber.onError((Throwable)error);
    }
}

/*
 * Passes a Throwable straight to the held Subscriber's onError; UploadAllAction uses it for
 * failures raised while files are being compressed.
 */
package com.vallevo.livestreaming.ui.room.image;

import rx.Subscriber;
import rx.functions.Action1;

final class ErrorReportAction implements Action1 {
    private final Subscriber subscriber;

    private ErrorReportAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ErrorReportAction(subscriber);
    }

    @Override
    public void call(Object error) {
        this.subscriber.onError((Throwable)error);
    }
}

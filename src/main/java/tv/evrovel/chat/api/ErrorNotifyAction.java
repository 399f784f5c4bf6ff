/*
 * Wraps an EasemobIMProvider, an Action1 callback and an Exception into an Action0, so the error
 * report is delayed until call runs; call passes both values to reportError and does nothing else.
 */
package tv.evrovel.chat.api;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Lambda that passes the captured callback and exception to the provider.
 */
final class ErrorNotifyAction implements Action0 {

    private final EasemobIMProvider service;
    private final Action1 callback;
    private final Exception error;

    private ErrorNotifyAction(EasemobIMProvider service, Action1 callback, Exception error) {
        this.service = service;
        this.callback = callback;
        this.error = error;
    }

    public static Action0 create(EasemobIMProvider service, Action1 callback, Exception error) {
        return new ErrorNotifyAction(service, callback, error);
    }

    @Override
    public void call() {
        service.reportError(callback, error);
    }
}

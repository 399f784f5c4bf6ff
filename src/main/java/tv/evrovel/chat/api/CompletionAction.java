/*
 * OnSubscribe that hands each new subscriber to EasemobIMProvider.subscribeGroupChanges, so that
 * method decides what the subscriber receives and when.
 */
package tv.evrovel.chat.api;

/**
 * Lambda that hands the subscriber to the provider.
 */
final class CompletionAction implements rx.Observable.OnSubscribe {

    private final EasemobIMProvider service;

    private CompletionAction(EasemobIMProvider service) {
        this.service = service;
    }

    public static rx.Observable.OnSubscribe create(EasemobIMProvider service) {
        return new CompletionAction(service);
    }

    @Override
    public void call(Object o) {
        service.subscribeGroupChanges((rx.Subscriber) o);
    }
}

package tv.evrovel.chat.api;

/**
 * Lambda that hands the subscriber to the provider together with the captured name.
 */
final class NameCompletionAction implements rx.Observable.OnSubscribe {

    private final EasemobIMProvider service;
    private final String name;

    private NameCompletionAction(EasemobIMProvider service, String name) {
        this.service = service;
        this.name = name;
    }

    public static rx.Observable.OnSubscribe create(EasemobIMProvider service, String name) {
        return new NameCompletionAction(service, name);
    }

    /**
     * Each subscription calls subscribeMessages with the captured name and its own subscriber.
     */
    @Override
    public void call(Object o) {
        service.subscribeMessages(name, (rx.Subscriber) o);
    }
}

package tv.evrovel.chat.api;

/**
 * Lambda that hands the subscriber to the provider together with the captured name and flag.
 */
final class FlaggedCompletionAction implements rx.Observable.OnSubscribe {

    private final EasemobIMProvider service;
    private final String name;
    private final boolean flag;

    private FlaggedCompletionAction(EasemobIMProvider service, String name, boolean flag) {
        this.service = service;
        this.name = name;
        this.flag = flag;
    }

    public static rx.Observable.OnSubscribe create(EasemobIMProvider service, String name, boolean flag) {
        return new FlaggedCompletionAction(service, name, flag);
    }

    /**
     * Runs per subscription; every subscriber reaches subscribeCmdMessages with the name and flag
     * captured at creation.
     */
    @Override
    public void call(Object o) {
        service.subscribeCmdMessages(name, flag, (rx.Subscriber) o);
    }
}

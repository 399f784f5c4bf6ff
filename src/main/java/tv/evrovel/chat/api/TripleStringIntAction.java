package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Lambda that hands the emitter passed to {@link #call(Object)} to the provider together with the captured values.
 */
final class TripleStringIntAction implements Action1 {

    private final EasemobIMProvider service;
    private final String name;
    private final String tag;
    private final int position;

    private TripleStringIntAction(EasemobIMProvider service, String name, String tag, int position) {
        this.service = service;
        this.name = name;
        this.tag = tag;
        this.position = position;
    }

    public static Action1 create(EasemobIMProvider service, String name, String tag, int position) {
        return new TripleStringIntAction(service, name, tag, position);
    }

    /**
     * The order is name, tag, position for both create and emitMessagesFrom. The emitter comes
     * from the argument and must be an rx.Emitter.
     */
    @Override
    public void call(Object o) {
        service.emitMessagesFrom(name, tag, position, (rx.Emitter) o);
    }
}

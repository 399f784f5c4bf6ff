package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Lambda that hands the emitter passed to {@link #call(Object)} to the provider together with the captured values.
 */
final class StringIntResultAction implements Action1 {

    private final EasemobIMProvider service;
    private final String name;
    private final int position;
    private final String tag;

    private StringIntResultAction(EasemobIMProvider service, String name, int position, String tag) {
        this.service = service;
        this.name = name;
        this.position = position;
        this.tag = tag;
    }

    public static Action1 create(EasemobIMProvider service, String name, int position, String tag) {
        return new StringIntResultAction(service, name, position, tag);
    }

    @Override
    public void call(Object o) {
        // Action1 is raw, so the argument type is unchecked at compile time. Any argument other
        // than an rx.Emitter fails here with a ClassCastException before the provider is reached.
        service.emitMessageDeleted(name, position, tag, (rx.Emitter) o);
    }
}

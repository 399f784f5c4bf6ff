/*
 * ThrowingAction that, when run, hands the captured name, int, tag and emitter to
 * EasemobIMProvider.sendMessageDeletedCommand, which decides what is sent and how the emitter is
 * signalled.
 */
package tv.evrovel.chat.api;

/**
 * Lambda that passes the captured values and emitter to the provider.
 */
final class NamedMessageRunnable implements EasemobIMProvider.ThrowingAction {

    private final EasemobIMProvider service;
    private final String name;
    private final int position;
    private final String tag;
    private final rx.Emitter subscriber;

    private NamedMessageRunnable(EasemobIMProvider service, String name, int position, String tag, rx.Emitter subscriber) {
        this.service = service;
        this.name = name;
        this.position = position;
        this.tag = tag;
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(EasemobIMProvider service, String name, int position, String tag, rx.Emitter subscriber) {
        return new NamedMessageRunnable(service, name, position, tag, subscriber);
    }

    @Override
    public void run() throws Exception {
        // Exceptions from sendMessageDeletedCommand escape run, as ThrowingAction permits; nothing
        // here calls onError or onCompleted on the emitter.
        service.sendMessageDeletedCommand(name, position, tag, subscriber);
    }
}

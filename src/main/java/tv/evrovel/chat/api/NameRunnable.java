/*
 * Emits the chat manager's conversation for the captured name once, then completes the emitter.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;

/**
 * Lambda that passes the captured emitter and name to the provider.
 */
final class NameRunnable implements EasemobIMProvider.ThrowingAction {

    private final rx.Emitter subscriber;
    private final String name;

    private NameRunnable(rx.Emitter subscriber, String name) {
        this.subscriber = subscriber;
        this.name = name;
    }

    public static EasemobIMProvider.ThrowingAction create(rx.Emitter subscriber, String name) {
        return new NameRunnable(subscriber, name);
    }

    @Override
    public void run() throws Exception {
        // getConversation can return null, which AccessStringAction checks for; here that null is
        // emitted as the item, not turned into completion.
        subscriber.onNext(EMClient.getInstance().chatManager().getConversation(name));
        subscriber.onCompleted();
    }
}

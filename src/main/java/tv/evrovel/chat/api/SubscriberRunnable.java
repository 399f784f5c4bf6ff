/*
 * Emits the chat manager's getAllConversations result once to the captured emitter and then
 * completes it; an exception from that call leaves run before any signal.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;

/**
 * Lambda that passes the captured emitter to the provider.
 */
final class SubscriberRunnable implements EasemobIMProvider.ThrowingAction {

    private final rx.Emitter subscriber;

    private SubscriberRunnable(rx.Emitter subscriber) {
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(rx.Emitter subscriber) {
        return new SubscriberRunnable(subscriber);
    }

    @Override
    public void run() throws Exception {
        subscriber.onNext(EMClient.getInstance().chatManager().getAllConversations());
        subscriber.onCompleted();
    }
}

package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that passes the captured emitter to the provider.
 */
final class SubscriberRunnable implements EasemobIMProvider.ThrowingAction {

    private final rx.e_2 subscriber;

    private SubscriberRunnable(rx.e_2 subscriber) {
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(rx.e_2 subscriber) {
        return new SubscriberRunnable(subscriber);
    }

    @LambdaForm$Hidden
    @Override
    public void run() throws Exception {
        EasemobIMProvider.access$3000(subscriber);
    }
}

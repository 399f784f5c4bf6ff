package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that passes the captured emitter and name to the provider.
 */
final class NameRunnable implements EasemobIMProvider.ThrowingAction {

    private final rx.e_2 subscriber;
    private final String name;

    private NameRunnable(rx.e_2 subscriber, String name) {
        this.subscriber = subscriber;
        this.name = name;
    }

    public static EasemobIMProvider.ThrowingAction create(rx.e_2 subscriber, String name) {
        return new NameRunnable(subscriber, name);
    }

    @LambdaForm$Hidden
    @Override
    public void run() throws Exception {
        EasemobIMProvider.access$3100(subscriber, name);
    }
}

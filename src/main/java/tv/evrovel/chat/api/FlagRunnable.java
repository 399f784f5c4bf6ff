package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that passes the captured flag and emitter to the provider.
 */
final class FlagRunnable implements EasemobIMProvider.ThrowingAction {

    private final boolean flag;
    private final rx.e_2 subscriber;

    private FlagRunnable(boolean flag, rx.e_2 subscriber) {
        this.flag = flag;
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(boolean flag, rx.e_2 subscriber) {
        return new FlagRunnable(flag, subscriber);
    }

    @LambdaForm$Hidden
    @Override
    public void run() throws Exception {
        EasemobIMProvider.access$3200(flag, subscriber);
    }
}

package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that passes the captured emitter and values to the provider.
 */
final class StringRunnable implements EasemobIMProvider.ThrowingAction {

    private final rx.e_2 subscriber;
    private final String name;
    private final String tag;
    private final int position;

    private StringRunnable(rx.e_2 subscriber, String name, String tag, int position) {
        this.subscriber = subscriber;
        this.name = name;
        this.tag = tag;
        this.position = position;
    }

    public static EasemobIMProvider.ThrowingAction create(rx.e_2 subscriber, String name, String tag, int position) {
        return new StringRunnable(subscriber, name, tag, position);
    }

    @LambdaForm$Hidden
    @Override
    public void run() throws Exception {
        EasemobIMProvider.access$3500(subscriber, name, tag, position);
    }
}

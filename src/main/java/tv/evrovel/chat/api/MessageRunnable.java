package tv.evrovel.chat.api;

import com.hyphenate.chat.EMMessage;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that passes the captured message values and subscriber to the provider.
 */
final class MessageRunnable implements EasemobIMProvider.ThrowingAction {

    private final EasemobIMProvider service;
    private final EMMessage message;
    private final String name;
    private final boolean flag;
    private final rx.n subscriber;

    private MessageRunnable(EasemobIMProvider service, EMMessage message, String name, boolean flag, rx.n subscriber) {
        this.service = service;
        this.message = message;
        this.name = name;
        this.flag = flag;
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(EasemobIMProvider service, EMMessage message, String name, boolean flag, rx.n subscriber) {
        return new MessageRunnable(service, message, name, flag, subscriber);
    }

    @LambdaForm$Hidden
    @Override
    public void run() throws Exception {
        service.handleMessage(message, name, flag, subscriber);
    }
}

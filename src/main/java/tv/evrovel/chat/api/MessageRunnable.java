/*
 * ThrowingAction that, when run, hands the captured EMMessage, name, flag and subscriber to
 * EasemobIMProvider.sendMessageNow, which is left to send the message and signal the subscriber.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMMessage;

/**
 * Lambda that passes the captured message values and subscriber to the provider.
 */
final class MessageRunnable implements EasemobIMProvider.ThrowingAction {

    private final EasemobIMProvider service;
    private final EMMessage message;
    private final String name;
    private final boolean flag;
    private final rx.Subscriber subscriber;

    private MessageRunnable(EasemobIMProvider service, EMMessage message, String name, boolean flag, rx.Subscriber subscriber) {
        this.service = service;
        this.message = message;
        this.name = name;
        this.flag = flag;
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(EasemobIMProvider service, EMMessage message, String name, boolean flag, rx.Subscriber subscriber) {
        return new MessageRunnable(service, message, name, flag, subscriber);
    }

    @Override
    public void run() throws Exception {
        // Any exception from sendMessageNow leaves run untouched, as ThrowingAction permits, so
        // the code that runs this action decides how the failure reaches the subscriber.
        service.sendMessageNow(message, name, flag, subscriber);
    }
}

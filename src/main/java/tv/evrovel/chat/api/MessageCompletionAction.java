/*
 * OnSubscribe that starts an asynchronous send for each subscriber. It passes the captured int,
 * EMMessage, name and flag, plus the new subscriber, to EasemobIMProvider.sendMessageAsync, which
 * decides what the subscriber receives.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMMessage;

/**
 * Lambda that hands the subscriber to the provider together with the captured message values.
 */
final class MessageCompletionAction implements rx.Observable.OnSubscribe {

    private final EasemobIMProvider service;
    private final int position;
    private final EMMessage message;
    private final String name;
    private final boolean flag;

    private MessageCompletionAction(EasemobIMProvider service, int position, EMMessage message, String name, boolean flag) {
        this.service = service;
        this.position = position;
        this.message = message;
        this.name = name;
        this.flag = flag;
    }

    public static rx.Observable.OnSubscribe create(EasemobIMProvider service, int position, EMMessage message, String name, boolean flag) {
        return new MessageCompletionAction(service, position, message, name, flag);
    }

    @Override
    public void call(Object o) {
        // Subscribing twice calls sendMessageAsync twice with the same message object, so each
        // subscription starts its own send.
        service.sendMessageAsync(position, message, name, flag, (rx.Subscriber) o);
    }
}

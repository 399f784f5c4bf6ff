/*
 * Action0 that clears the captured EMMessage's status callback by setting it to null; calling it
 * again just sets null again.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMMessage;

import rx.functions.Action0;

/**
 * Lambda that passes the captured message to the provider.
 */
final class MessageAction implements Action0 {

    private final EMMessage message;

    private MessageAction(EMMessage message) {
        this.message = message;
    }

    public static Action0 create(EMMessage message) {
        return new MessageAction(message);
    }

    @Override
    public void call() {
        message.setMessageStatusCallback(null);
    }
}

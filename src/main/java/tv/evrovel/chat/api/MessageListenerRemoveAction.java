/*
 * Action0 that unregisters the captured EMMessageListener from the Easemob chat manager each time
 * call runs; it undoes MessageListenerAddAction built with the same listener.
 */
package tv.evrovel.chat.api;

import com.hyphenate.EMMessageListener;

import com.hyphenate.chat.EMClient;

import rx.functions.Action0;

/**
 * Lambda that passes the captured message listener to the provider.
 */
final class MessageListenerRemoveAction implements Action0 {

    private final EMMessageListener listener;

    private MessageListenerRemoveAction(EMMessageListener listener) {
        this.listener = listener;
    }

    public static Action0 create(EMMessageListener listener) {
        return new MessageListenerRemoveAction(listener);
    }

    @Override
    public void call() {
        EMClient.getInstance().chatManager().removeMessageListener(listener);
    }
}

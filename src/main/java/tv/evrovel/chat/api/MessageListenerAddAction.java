/*
 * Action0 that registers the captured EMMessageListener with the Easemob chat manager each time
 * call runs; MessageListenerRemoveAction with the same listener undoes this.
 */
package tv.evrovel.chat.api;

import com.hyphenate.EMMessageListener;

import com.hyphenate.chat.EMClient;

import rx.functions.Action0;

/**
 * Lambda that passes the captured message listener to the provider.
 */
final class MessageListenerAddAction implements Action0 {

    private final EMMessageListener listener;

    private MessageListenerAddAction(EMMessageListener listener) {
        this.listener = listener;
    }

    public static Action0 create(EMMessageListener listener) {
        return new MessageListenerAddAction(listener);
    }

    @Override
    public void call() {
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }
}

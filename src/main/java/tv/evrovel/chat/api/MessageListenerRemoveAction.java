package tv.evrovel.chat.api;

import com.hyphenate.EMMessageListener;

import java.lang.invoke.LambdaForm$Hidden;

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

    @LambdaForm$Hidden
    @Override
    public void call() {
        EasemobIMProvider.access$5900(listener);
    }
}

package tv.evrovel.chat.api;

import com.hyphenate.EMMessageListener;

import java.lang.invoke.LambdaForm$Hidden;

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

    @LambdaForm$Hidden
    @Override
    public void call() {
        EasemobIMProvider.access$6000(listener);
    }
}

package tv.evrovel.chat.api;

import com.hyphenate.chat.EMMessage;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that passes the captured message to the provider.
 */
final class MessageDeliverRunnable implements EasemobIMProvider.ThrowingAction {

    private final EMMessage message;

    private MessageDeliverRunnable(EMMessage message) {
        this.message = message;
    }

    public static EasemobIMProvider.ThrowingAction create(EMMessage message) {
        return new MessageDeliverRunnable(message);
    }

    @LambdaForm$Hidden
    @Override
    public void run() throws Exception {
        EasemobIMProvider.access$3600(message);
    }
}

/*
 * ThrowingAction that sends the captured EMMessage through the Easemob chat manager when run; it
 * emits nothing itself, and any exception from sendMessage escapes run.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMMessage;

import com.hyphenate.chat.EMClient;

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

    @Override
    public void run() throws Exception {
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}

package tv.evrovel.chat.api;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Message listener that ignores every callback, so a subclass overrides only the ones it needs.
 */
abstract class SimpleMessageListener implements EMMessageListener {

    /**
     * Empty bodies: chat and command messages are dropped unless a subclass overrides these.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }
}

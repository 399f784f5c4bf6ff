/*
 * Forwards a dialog's dismissal to the conversation fragment along with the message id captured at
 * creation. This lets onRemainingDismissed tell which message the closed dialog belonged to.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final IMConversationMessagesFragment fragment;
    /**
     * Fixed when the listener is built, so one listener serves exactly one id.
     */
    private final long messageId;

    private DialogDismissListener(IMConversationMessagesFragment fragment, long messageId) {
        this.fragment = fragment;
        this.messageId = messageId;
    }

    public static DialogInterface.OnDismissListener create(IMConversationMessagesFragment fragment, long messageId) {
        return new DialogDismissListener(fragment, messageId);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.onRemainingDismissed(messageId, dialog);
    }
}

/*
 * Adapts a MaterialDialog button press into a call on the conversation fragment. It carries the
 * message captured when the dialog was built, so resendMessage knows which message the press
 * refers to.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

final class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {

    private final IMConversationMessagesFragment fragment;
    /**
     * Fixed at creation and passed unchanged on every click, so each dialog needs its own callback
     * instance.
     */
    private final BaseMessage action;

    private ConfirmDialogCallback(IMConversationMessagesFragment fragment, BaseMessage action) {
        this.fragment = fragment;
        this.action = action;
    }

    public static MaterialDialog.SingleButtonCallback create(IMConversationMessagesFragment fragment, BaseMessage action) {
        return new ConfirmDialogCallback(fragment, action);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.resendMessage(action, dialog, which);
    }
}

/*
 * Stateless button callback shared through one instance. It forwards the dialog and the pressed
 * action to the fragment's static onDialogCancel, so it holds no fragment reference and any dialog
 * can reuse it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MaterialDialogCancelCallback implements MaterialDialog.SingleButtonCallback {
    private static final MaterialDialogCancelCallback instance = new MaterialDialogCancelCallback();

    private MaterialDialogCancelCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        IMConversationMessagesFragment.onDialogCancel(dialog, which);
    }
}

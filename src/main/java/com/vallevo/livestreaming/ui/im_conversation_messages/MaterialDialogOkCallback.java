/*
 * Stateless button callback shared through one instance. It forwards the dialog and the pressed
 * action to the fragment's static onDialogOk, so it holds no fragment reference and any dialog can
 * reuse it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MaterialDialogOkCallback implements MaterialDialog.SingleButtonCallback {
    private static final MaterialDialogOkCallback instance = new MaterialDialogOkCallback();

    private MaterialDialogOkCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        IMConversationMessagesFragment.onDialogOk(dialog, which);
    }
}

/*
 * Stateless button callback shared through one instance. It forwards the dialog and the pressed
 * action to the fragment's static onDialogNeutral, so it holds no fragment reference and any
 * dialog can reuse it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MaterialDialogNeutralCallback implements MaterialDialog.SingleButtonCallback {

    private static final MaterialDialogNeutralCallback instance = new MaterialDialogNeutralCallback();

    private MaterialDialogNeutralCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        IMConversationMessagesFragment.onDialogNeutral(dialog, which);
    }
}

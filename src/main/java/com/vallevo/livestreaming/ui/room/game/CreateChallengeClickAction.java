/*
 * Adapts a dialog button callback to CreateChallengeDialog: create wraps one dialog, and each
 * click passes the dialog and the pressed action unchanged to that dialog's onTopUpClicked.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

@SuppressWarnings("ALL")
final class CreateChallengeClickAction implements MaterialDialog.SingleButtonCallback {
    private final CreateChallengeDialog dialog;

    /**
     * Private, so instances come only from create.
     */
    private CreateChallengeClickAction(CreateChallengeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog p1, DialogAction p2) {
        dialog.onTopUpClicked(p1, p2);
    }

    public static MaterialDialog.SingleButtonCallback create(CreateChallengeDialog dialog) {
        return new CreateChallengeClickAction(dialog);
    }
}

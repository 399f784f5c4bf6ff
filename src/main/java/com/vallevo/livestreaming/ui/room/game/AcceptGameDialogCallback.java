/*
 * MaterialDialog button callback bound to an AcceptGameDialog. When its button is pressed, it
 * passes the MaterialDialog and the pressed DialogAction on to the dialog's onTopUpClicked.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class AcceptGameDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final AcceptGameDialog dialog;

  private AcceptGameDialogCallback(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static MaterialDialog.SingleButtonCallback create(AcceptGameDialog dialog) {
    return new AcceptGameDialogCallback(dialog);
  }

  @Override
  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
    dialog.onTopUpClicked(materialDialog, dialogAction);
  }
}

/*
 * MaterialDialog button callback that forwards the clicked MaterialDialog and DialogAction to
 * WaitingDialogSingle.onCancelConfirmed.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class WaitingDialogSingleCallback implements MaterialDialog.SingleButtonCallback {
  private final WaitingDialogSingle dialog;

  private WaitingDialogSingleCallback(WaitingDialogSingle dialog) {
    this.dialog = dialog;
  }

  public static MaterialDialog.SingleButtonCallback create(WaitingDialogSingle dialog) {
    return new WaitingDialogSingleCallback(dialog);
  }

  @Override
  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
    // Only the WaitingDialogSingle is held; the MaterialDialog arrives as an argument at click
    // time, so this callback can be built before that dialog exists.
    dialog.onCancelConfirmed(materialDialog, dialogAction);
  }
}

/*
 * MaterialDialog button callback that forwards the clicked MaterialDialog and its DialogAction to
 * WaitingDialogMulti.onCancelConfirmed.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class WaitingDialogMultiCallback implements MaterialDialog.SingleButtonCallback {
  private final WaitingDialogMulti dialog;

  private WaitingDialogMultiCallback(WaitingDialogMulti dialog) {
    this.dialog = dialog;
  }

  public static MaterialDialog.SingleButtonCallback create(WaitingDialogMulti dialog) {
    return new WaitingDialogMultiCallback(dialog);
  }

  @Override
  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
    // The DialogAction passes through unchanged, so one callback instance can be attached to more
    // than one button and the dialog still sees which was pressed.
    dialog.onCancelConfirmed(materialDialog, dialogAction);
  }
}

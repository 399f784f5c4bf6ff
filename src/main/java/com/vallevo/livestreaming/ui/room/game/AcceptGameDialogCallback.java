package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.g_2;

/**
 * A dialog callback that forwards the dialog and the chosen action to onTopUpClicked.
 */
final class AcceptGameDialogCallback implements g_2.k_2 {
  private final AcceptGameDialog dialog;

  private AcceptGameDialogCallback(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static g_2.k_2 create(AcceptGameDialog dialog) {
    return new AcceptGameDialogCallback(dialog);
  }

  @Override
  public void a(g_2 materialDialog, c_2 dialogAction) {
    // The dialog and the action are forwarded unchanged and in the same order.
    dialog.onTopUpClicked(materialDialog, dialogAction);
  }
}

/*
 * Dismiss listener that forwards the key fixed at creation, together with the dismissed
 * DialogInterface, to SelectGameDialog.onHeadsetTipConfirmed.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.DialogInterface;

final class SelectGameDismissListener implements DialogInterface.OnDismissListener {
  private final SelectGameDialog dialog;

  /**
   * Chosen by the caller in create and passed back unchanged on every dismiss.
   */
  private final String key;

  private SelectGameDismissListener(SelectGameDialog dialog, String key) {
    this.dialog = dialog;
    this.key = key;
  }

  public static DialogInterface.OnDismissListener create(SelectGameDialog dialog, String key) {
    return new SelectGameDismissListener(dialog, key);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    dialog.onHeadsetTipConfirmed(key, dialogInterface);
  }
}

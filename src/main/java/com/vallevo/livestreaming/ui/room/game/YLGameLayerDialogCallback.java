/*
 * MaterialDialog button callback that holds an Action0. When its button is pressed, it forwards
 * that action, the MaterialDialog and the pressed DialogAction to YLGameLayer's static
 * onCloseConfirmed.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class YLGameLayerDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final rx.functions.Action0 listener;

  private YLGameLayerDialogCallback(rx.functions.Action0 listener) {
    this.listener = listener;
  }

  /**
   * The factory returns a fresh callback for each action passed in.
   */
  public static MaterialDialog.SingleButtonCallback create(rx.functions.Action0 listener) {
    return new YLGameLayerDialogCallback(listener);
  }

  @Override
  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
    YLGameLayer.onCloseConfirmed(listener, materialDialog, dialogAction);
  }
}

package com.vallevo.livestreaming.ui.room.game;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.g_2;

/**
 * A dialog callback that forwards the dialog and the chosen action, together with the stored
 * listener, to YLGameLayer.
 */
final class YLGameLayerDialogCallback implements g_2.k_2 {
  private final rx.d.b_2 listener;

  private YLGameLayerDialogCallback(rx.d.b_2 listener) {
    this.listener = listener;
  }

  public static g_2.k_2 create(rx.d.b_2 listener) {
    return new YLGameLayerDialogCallback(listener);
  }

  @Override
  public void a(g_2 materialDialog, c_2 dialogAction) {
    // No layer instance is captured here. Only the listener travels with the call.
    YLGameLayer.access$2300(listener, materialDialog, dialogAction);
  }
}

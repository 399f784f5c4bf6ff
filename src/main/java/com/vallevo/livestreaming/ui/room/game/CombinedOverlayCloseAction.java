/*
 * Action0 that calls release on one CombinedGameOverlay, so the game layer's close button removes
 * the whole overlay and fires its onClose.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action0;

final class CombinedOverlayCloseAction implements Action0 {
  private final CombinedGameOverlay overlay;

  private CombinedOverlayCloseAction(CombinedGameOverlay overlay) {
    this.overlay = overlay;
  }

  public static Action0 create(CombinedGameOverlay overlay) {
    return new CombinedOverlayCloseAction(overlay);
  }

  @Override
  public void call() {
    overlay.release();
  }
}

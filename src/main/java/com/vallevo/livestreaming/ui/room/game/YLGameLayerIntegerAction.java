/*
 * Action1 bound to a YLGameLayer; it casts each emitted value to Integer and passes it to the
 * layer's setOverlayState.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

final class YLGameLayerIntegerAction implements Action1 {
  private final YLGameLayer layer;

  private YLGameLayerIntegerAction(YLGameLayer layer) {
    this.layer = layer;
  }

  public static Action1 create(YLGameLayer layer) {
    return new YLGameLayerIntegerAction(layer);
  }

  @Override
  public void call(Object value) {
    layer.setOverlayState((Integer) value);
  }
}

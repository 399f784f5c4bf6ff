/*
 * Gives ButterKnife the binding for a YLDanmuLayer, built from the finder, the target layer and
 * the source object to bind from.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YLDanmuLayer_ViewBinder implements ViewBinder<YLDanmuLayer> {
  @Override
  public Unbinder bind(Finder finder, YLDanmuLayer target, Object source) {
    return new YLDanmuLayerBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife ViewBinder for YLGameLayer whose bind returns a YLGameLayerBinding built over the
 * target, finder and source.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YLGameLayer_ViewBinder implements ViewBinder<YLGameLayer> {
  @Override
  public Unbinder bind(Finder finder, YLGameLayer target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * bind adds nothing beyond delegating here.
   */
  public Unbinder createUnbinder(Finder finder, YLGameLayer target, Object source) {
    return new YLGameLayerBinding<>(target, finder, source);
  }
}

/*
 * Entry point for binding an HLSPlayerActivityV2's views. bind() delegates to createUnbinder,
 * whose HLSPlayerActivityV2_Unbinder does the lookups in its constructor and is returned for a
 * later unbind().
 */
package com.vallevo.livestreaming.hlsplayer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HLSPlayerActivityV2_ViewBinder implements ViewBinder<HLSPlayerActivityV2> {
  @Override
  public Unbinder bind(Finder finder, HLSPlayerActivityV2 target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, HLSPlayerActivityV2 target, Object source) {
    return new HLSPlayerActivityV2_Unbinder<>(target, finder, source);
  }
}

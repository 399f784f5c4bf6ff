/*
 * Lets ButterKnife bind a BcWatcherAdapter.SelfHeaderVH: bind casts the untyped target to that
 * holder and returns a SelfHeaderViewBinder built from target, finder and source.
 */
package com.vallevo.livestreaming.ui.room.status;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BcWatcherAdapter$SelfHeaderVH_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type throws ClassCastException here.
    return bindHolder(finder, (BcWatcherAdapter.SelfHeaderVH) target, source);
  }

  public Unbinder bindHolder(Finder finder, BcWatcherAdapter.SelfHeaderVH target, Object source) {
    return new SelfHeaderViewBinder<>(target, finder, source);
  }
}

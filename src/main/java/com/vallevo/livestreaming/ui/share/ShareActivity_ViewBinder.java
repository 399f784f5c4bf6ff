/*
 * ViewBinder for ShareActivity. bind delegates to bindActivity, which returns a new
 * ShareActivityBinding for the given finder, target and source.
 */
package com.vallevo.livestreaming.ui.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareActivity_ViewBinder implements ViewBinder<ShareActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  @SuppressWarnings("unchecked")
  public Unbinder bindActivity(Finder finder, ShareActivity target, Object source) {
    return new ShareActivityBinding<>(target, finder, source);
  }
}

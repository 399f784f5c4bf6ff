/*
 * ViewBinder for ShareFragment. bind delegates to bindFragment, which returns a new
 * ShareFragmentBinding for the given finder, target and source.
 */
package com.vallevo.livestreaming.ui.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareFragment_ViewBinder implements ViewBinder<ShareFragment> {
  @Override
  public Unbinder bind(Finder finder, ShareFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  @SuppressWarnings("unchecked")
  public Unbinder bindFragment(Finder finder, ShareFragment target, Object source) {
    return new ShareFragmentBinding<>(target, finder, source);
  }
}

/*
 * Binds StartLiveFragment's views by creating a StartLiveFragmentBinding over the given finder and
 * source, and returns it as the Unbinder for releasing them.
 */
package com.vallevo.livestreaming.ui.start_live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartLiveFragment_ViewBinder implements ViewBinder<StartLiveFragment> {
  @Override
  public Unbinder bind(Finder finder, StartLiveFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, StartLiveFragment target, Object source) {
    return new StartLiveFragmentBinding<>(target, finder, source);
  }
}

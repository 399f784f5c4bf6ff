/*
 * ButterKnife ViewBinder for FriendListFragment4Share; bind delegates to createUnbinder, which
 * wraps the target, finder and source in a FriendListFragmentUnbinder and returns it.
 */
package com.vallevo.livestreaming.ui.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendListFragment4Share_ViewBinder implements ViewBinder<FriendListFragment4Share> {
  @Override
  public Unbinder bind(Finder finder, FriendListFragment4Share target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FriendListFragment4Share target, Object source) {
    return new FriendListFragmentUnbinder<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point for HeaderNewFriendGroupsVH: binding a holder returns a
 * HeaderNewFriendGroupsUnbinder that sets the views and click listeners and later clears them.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderNewFriendGroupsVH_ViewBinder implements ViewBinder<HeaderNewFriendGroupsVH> {
  @Override
  public Unbinder bind(Finder finder, HeaderNewFriendGroupsVH target, Object source) {
    return new HeaderNewFriendGroupsUnbinder(target, finder, source);
  }
}

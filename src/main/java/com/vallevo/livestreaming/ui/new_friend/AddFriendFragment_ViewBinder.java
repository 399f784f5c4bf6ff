/*
 * Binds an AddFriendFragment's views by returning an AddFriendFragmentUnbinder built from the
 * target, finder and source.
 */
package com.vallevo.livestreaming.ui.new_friend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFriendFragment_ViewBinder implements ViewBinder<AddFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, AddFriendFragment target, Object source) {
    return new AddFriendFragmentUnbinder<>(target, finder, source);
  }
}

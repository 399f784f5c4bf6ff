package com.vallevo.livestreaming.ui.new_friend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for each bind call. The returned Unbinder owns the view references.
 */
public final class NewFriendFragment_ViewBinder
    implements ViewBinder<NewFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, NewFriendFragment target, Object source) {
    return new NewFriendFragmentBinding<>(target, finder, source);
  }
}

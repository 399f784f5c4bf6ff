/*
 * Implements Butter Knife's ViewBinder for GroupInviteFragment by creating a
 * GroupInviteFragmentUnbinder from the finder, the fragment and the source.
 */
package com.vallevo.livestreaming.ui.group_invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 *
 * Auto Binder
 *
 */
public final class GroupInviteFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Fails with ClassCastException when the target is not a GroupInviteFragment.
    return this.bindFragment(finder, (GroupInviteFragment)target, source);
  }

  public Unbinder bindFragment(Finder finder, GroupInviteFragment fragment, Object source) {
    return new GroupInviteFragmentUnbinder<>(fragment, finder, source);
  }
}

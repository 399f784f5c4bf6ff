/*
 * Connects ButterKnife to UserInfoDialogFragment. bind forwards to bindFragment, which creates a
 * UserInfoDialogFragmentBinder for the target and view source and returns it as the Unbinder.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoDialogFragment_ViewBinder implements ViewBinder<UserInfoDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, UserInfoDialogFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, UserInfoDialogFragment target, Object source) {
    return new UserInfoDialogFragmentBinder<>(target, finder, source);
  }
}

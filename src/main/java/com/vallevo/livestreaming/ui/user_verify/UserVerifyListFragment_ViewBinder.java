/*
 * Butter Knife binder for UserVerifyListFragment. Both bind and createUnbinder return a
 * UserVerifyListViewBinding, which binds the fragment's views and later unbinds them.
 */
package com.vallevo.livestreaming.ui.user_verify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserVerifyListFragment_ViewBinder implements ViewBinder<UserVerifyListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final UserVerifyListFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, UserVerifyListFragment target, Object source) {
    return new UserVerifyListViewBinding<>(target, finder, source);
  }
}

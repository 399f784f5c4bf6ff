/*
 * Butter Knife binder for UserVerifyFragment. Both bind and createUnbinder return a
 * UserVerifyFragmentViewBinding, which binds the fragment's views and later unbinds them.
 */
package com.vallevo.livestreaming.ui.user_verify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserVerifyFragment_ViewBinder implements ViewBinder<UserVerifyFragment> {
  @Override
  public Unbinder bind(final Finder finder, final UserVerifyFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, UserVerifyFragment target, Object source) {
    return new UserVerifyFragmentViewBinding<>(target, finder, source);
  }
}

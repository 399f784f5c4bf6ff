/*
 * ButterKnife view binder for LoginFragment: bind hands off to bindLoginFragment, which returns a
 * new LoginFragmentViewBinding, built from the target, finder and source, as the Unbinder.
 */
package com.vallevo.livestreaming.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return bindLoginFragment(finder, target, source);
  }

  public Unbinder bindLoginFragment(Finder finder, LoginFragment target, Object source) {
    return new LoginFragmentViewBinding<>(target, finder, source);
  }
}

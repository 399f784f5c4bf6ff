/*
 * Binding entry point for SplashActivity: bind delegates to createUnbinder, which builds a
 * SplashActivityUnbinder whose constructor performs the view lookup, and returns it so the caller
 * can clear the binding later.
 */
package com.vallevo.livestreaming.ui.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SplashActivity target, Object source) {
    return new SplashActivityUnbinder<>(target, finder, source);
  }
}

/*
 * Holds the activity's single view binding: the constructor looks up mFirstReleaseLogo in the
 * source and assigns it, and unbind clears it and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.vallevo.livestreaming.ui.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class SplashActivityUnbinder<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mFirstReleaseLogo = finder.findRequiredView(source, R.id.mFirstReleaseLogo, "field 'mFirstReleaseLogo'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFirstReleaseLogo = null;

    this.target = null;
  }
}

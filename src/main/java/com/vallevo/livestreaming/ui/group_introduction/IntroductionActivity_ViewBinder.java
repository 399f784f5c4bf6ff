/*
 * Gives ButterKnife an IntroductionActivityBinder for the given activity, finder and source, which
 * binds the screen's views.
 */
package com.vallevo.livestreaming.ui.group_introduction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroductionActivity_ViewBinder implements ViewBinder<IntroductionActivity> {
  @Override
  public Unbinder bind(Finder finder, IntroductionActivity target, Object source) {
    return new IntroductionActivityBinder<>(target, finder, source);
  }
}

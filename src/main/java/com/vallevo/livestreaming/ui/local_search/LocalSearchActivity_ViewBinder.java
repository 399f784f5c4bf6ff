/*
 * ButterKnife binder that, for a LocalSearchActivity, creates LocalSearchActivity_ViewBinding,
 * which looks up the views and is returned as the Unbinder that clears them.
 */
package com.vallevo.livestreaming.ui.local_search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocalSearchActivity_ViewBinder implements ViewBinder<LocalSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, LocalSearchActivity target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, LocalSearchActivity target, Object source) {
    return new LocalSearchActivity_ViewBinding<>(target, finder, source);
  }
}

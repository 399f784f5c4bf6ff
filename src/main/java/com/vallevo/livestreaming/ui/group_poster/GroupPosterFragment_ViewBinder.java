/*
 * Binds a GroupPosterFragment to its views by creating a GroupPosterFragmentUnbinder, whose
 * constructor does the lookups; the caller must keep the returned Unbinder to clear them later.
 */
package com.vallevo.livestreaming.ui.group_poster;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPosterFragment_ViewBinder implements ViewBinder<GroupPosterFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupPosterFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, GroupPosterFragment target, Object source) {
    return new GroupPosterFragmentUnbinder<>(target, finder, source);
  }
}

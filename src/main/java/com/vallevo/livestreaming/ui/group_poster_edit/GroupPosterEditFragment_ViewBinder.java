/*
 * Binds a GroupPosterEditFragment's views by handing off to FragmentUnbinder; the returned object
 * later clears those bindings.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPosterEditFragment_ViewBinder implements ViewBinder<GroupPosterEditFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupPosterEditFragment target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }
}

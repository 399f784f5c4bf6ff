/*
 * Lets ButterKnife bind ManageGroupFragment's views by creating a ManageGroupFragmentBinding for
 * the target and source.
 */
package com.vallevo.livestreaming.ui.group_setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManageGroupFragment_ViewBinder implements ViewBinder<ManageGroupFragment> {
  @Override
  public Unbinder bind(Finder finder, ManageGroupFragment target, Object source) {
    return new ManageGroupFragmentBinding<>(target, finder, source);
  }
}

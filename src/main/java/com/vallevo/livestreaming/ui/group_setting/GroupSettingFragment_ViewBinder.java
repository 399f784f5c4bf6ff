/*
 * Lets ButterKnife bind GroupSettingFragment's views by creating a
 * GroupSettingFragment_ViewBinding for the target and source.
 */
package com.vallevo.livestreaming.ui.group_setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupSettingFragment_ViewBinder implements ViewBinder<GroupSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupSettingFragment target, Object source) {
    return new GroupSettingFragment_ViewBinding<>(target, finder, source);
  }
}

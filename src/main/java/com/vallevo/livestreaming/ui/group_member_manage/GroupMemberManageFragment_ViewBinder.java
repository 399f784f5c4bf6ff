/*
 * Butter Knife entry point for GroupMemberManageFragment. bind delegates to createUnbinder, which
 * builds a GroupMemberManageFragmentUnbinder that binds the views at once and releases them on
 * unbind.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupMemberManageFragment_ViewBinder implements ViewBinder<GroupMemberManageFragment> {
  @Override
  public Unbinder bind(final Finder finder, final GroupMemberManageFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final GroupMemberManageFragment target, Object source) {
    return new GroupMemberManageFragmentUnbinder<>(target, finder, source);
  }
}

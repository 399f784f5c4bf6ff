/*
 * Implements ButterKnife's ViewBinder for the in-list member holder by handing the target, finder
 * and source to MemberInListViewHolderUnbinder, whose constructor does the view lookups; the
 * returned Unbinder later clears those fields.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupMemberInListAdapter$ViewHolder_ViewBinder implements ViewBinder<GroupMemberInListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GroupMemberInListAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, GroupMemberInListAdapter.ViewHolder target,
      Object source) {
    return new MemberInListViewHolderUnbinder<GroupMemberInListAdapter.ViewHolder>(target, finder, source);
  }
}

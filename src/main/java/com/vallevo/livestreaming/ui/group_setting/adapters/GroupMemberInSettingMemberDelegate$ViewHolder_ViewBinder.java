/*
 * ButterKnife ViewBinder for the setting-grid member holder: bind hands off to createUnbinder,
 * which builds a MemberSettingViewHolderUnbinder whose constructor looks up mAvatar and
 * mGroupOwner and whose unbind clears them, throwing if it is called twice.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupMemberInSettingMemberDelegate$ViewHolder_ViewBinder implements ViewBinder<GroupMemberInSettingMemberDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GroupMemberInSettingMemberDelegate.ViewHolder target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, GroupMemberInSettingMemberDelegate.ViewHolder target,
      Object source) {
    return new MemberSettingViewHolderUnbinder<GroupMemberInSettingMemberDelegate.ViewHolder>(target, finder, source);
  }
}

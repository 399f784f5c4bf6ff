/*
 * ButterKnife ViewBinder for UserListSelectableAdapter.GroupMemberVH. bind delegates to
 * createUnbinder, which hands the target, finder and source to a new GroupMemberSelectionUnbinder
 * and returns it as the Unbinder for that holder.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserListSelectableAdapter$GroupMemberVH_ViewBinder
    implements ViewBinder<UserListSelectableAdapter.GroupMemberVH> {

  @Override
  public Unbinder bind(Finder finder, UserListSelectableAdapter.GroupMemberVH target,
                       Object source) {

    return createUnbinder(finder, target, source);
  }

  protected Unbinder createUnbinder(Finder finder, UserListSelectableAdapter.GroupMemberVH target,
                                    Object source) {
    return new GroupMemberSelectionUnbinder<>(target, finder, source);
  }
}

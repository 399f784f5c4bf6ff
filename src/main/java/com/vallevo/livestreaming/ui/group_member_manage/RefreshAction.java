package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Action0;

/**
 * Receives no value. Each call opens the fragment's search.
 */
final class RefreshAction implements Action0 {
  private final GroupMemberManageFragment fragment;

  private RefreshAction(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(GroupMemberManageFragment fragment) {
    return new RefreshAction(fragment);
  }

  @Override
  public void call() {  
    fragment.openSearch();
  }
}

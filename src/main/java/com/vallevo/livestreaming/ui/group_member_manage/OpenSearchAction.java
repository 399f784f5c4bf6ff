/*
 * RxJava Action0 that calls the fragment's openSearch each time it fires.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Action0;

final class OpenSearchAction implements Action0 {
  private final GroupMemberManageFragment fragment;

  private OpenSearchAction(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(GroupMemberManageFragment fragment) {
    return new OpenSearchAction(fragment);
  }

  @Override
  public void call() {  
    fragment.openSearch();
  }
}

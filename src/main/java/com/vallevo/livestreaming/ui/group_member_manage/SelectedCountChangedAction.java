/*
 * RxJava subscriber that unboxes each emitted Integer and passes it to the fragment's
 * onSelectedCountChanged; a null value would throw on unboxing.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Action1;

final class SelectedCountChangedAction implements Action1 {
  private final GroupMemberManageFragment fragment;

  private SelectedCountChangedAction(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupMemberManageFragment fragment) {
    return new SelectedCountChangedAction(fragment);
  }

  @Override
  public void call(Object value) {  
    fragment.onSelectedCountChanged((java.lang.Integer) value);
  }
}

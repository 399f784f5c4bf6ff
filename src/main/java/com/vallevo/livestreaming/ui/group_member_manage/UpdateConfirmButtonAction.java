/*
 * RxJava subscriber that unboxes each emitted Integer and passes it to the fragment's
 * updateConfirmButton; a null value would throw on unboxing.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Action1;

final class UpdateConfirmButtonAction implements Action1 {
  private final GroupMemberManageFragment fragment;

  private UpdateConfirmButtonAction(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupMemberManageFragment fragment) {
    return new UpdateConfirmButtonAction(fragment);
  }

  @Override
  public void call(Object value) {  
    fragment.updateConfirmButton((java.lang.Integer) value);
  }
}

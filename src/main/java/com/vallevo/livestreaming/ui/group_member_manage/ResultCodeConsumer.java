package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Action1;

final class ResultCodeConsumer implements Action1 {
  private final GroupMemberManageFragment fragment;

  private ResultCodeConsumer(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupMemberManageFragment fragment) {
    return new ResultCodeConsumer(fragment);
  }

  @Override
  public void call(Object value) {  
    // The value must be an Integer; any other type throws ClassCastException here.
    fragment.updateConfirmButton((java.lang.Integer) value);
  }
}

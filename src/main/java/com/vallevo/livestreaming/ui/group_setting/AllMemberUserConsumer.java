/*
 * Rx callback that casts each emitted item to UserInfoModel and passes it to the fragment's
 * openMemberProfile; an item of any other type throws ClassCastException inside call.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class AllMemberUserConsumer implements Action1 {
  private final AllGroupMemberFragment fragment;

  private AllMemberUserConsumer(AllGroupMemberFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AllGroupMemberFragment fragment) {
    return new AllMemberUserConsumer(fragment);
  }

  @Override
  public void call(Object x0) {
    this.fragment.openMemberProfile((UserInfoModel) x0);
  }
}

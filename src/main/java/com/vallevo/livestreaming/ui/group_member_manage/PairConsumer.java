/*
 * RxJava subscriber that casts each emitted value to a Pair of friend list and member-id list and
 * hands it to the presenter's showMembers.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

import rx.functions.Action1;

final class PairConsumer implements Action1 {
  private final GroupMemberManagePresenter presenter;

  private PairConsumer(GroupMemberManagePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupMemberManagePresenter presenter) {
    return new PairConsumer(presenter);
  }

  @Override
  public void call(Object value) {  
    presenter.showMembers((Pair<List<UserInfoModel>, List<Long>>) value);
  }
}

/*
 * Action1 over a raw List that hands each list it receives to the presenter's showFriendList;
 * because the List is raw, element types are not checked on the way through.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes a loaded member list on to the presenter.
 */
final class MembersLoadedAction implements Action1<List> {
  private final GroupMemberManagePresenter presenter;

  private MembersLoadedAction(GroupMemberManagePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<List> create(GroupMemberManagePresenter presenter) {
    return new MembersLoadedAction(presenter);
  }

  @Override
  public void call(List p0) {
    presenter.showFriendList(p0);
  }
}

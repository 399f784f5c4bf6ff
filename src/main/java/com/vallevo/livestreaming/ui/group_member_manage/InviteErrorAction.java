/*
 * RxJava error callback that forwards every Throwable it receives to the presenter's
 * onInviteError, so a subscription can use this one object for its error branch.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Action1;

/**
 * Passes an error on to the presenter.
 */
final class InviteErrorAction implements Action1<Throwable> {
  private final GroupMemberManagePresenter presenter;

  private InviteErrorAction(GroupMemberManagePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(GroupMemberManagePresenter presenter) {
    return new InviteErrorAction(presenter);
  }

  @Override
  public void call(Throwable p0) {
    presenter.onInviteError(p0);
  }
}

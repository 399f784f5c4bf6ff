/*
 * Casts each emitted value to a raw List and passes it to AllGroupMemberPresenter.showMembers; a
 * value of any other type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_setting;

import java.util.List;

import rx.functions.Action1;

final class MemberListAction implements Action1 {
  private final AllGroupMemberPresenter presenter;

  private MemberListAction(AllGroupMemberPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(AllGroupMemberPresenter presenter) {
    return new MemberListAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.showMembers((List) value);
  }
}

/*
 * Wraps a presenter as an RxJava Action1 of Group: each Group delivered to call goes to
 * onGroupChanged, and the private constructor leaves create as the only way to build one.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupSuccessAction implements Action1<Group> {
  private final IMConversationMessagesPresenter presenter;

  private GroupSuccessAction(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Group group) {
    presenter.onGroupChanged(group);
  }

  public static Action1<Group> create(IMConversationMessagesPresenter presenter) {
    return new GroupSuccessAction(presenter);
  }
}

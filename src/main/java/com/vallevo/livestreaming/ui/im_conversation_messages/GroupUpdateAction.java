/*
 * Forwards each Group emitted to this RxJava Action1 into the presenter's onGroupUpdated; the
 * private constructor leaves create as the only way to build one, binding the presenter once for
 * the action's lifetime.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupUpdateAction implements Action1<Group> {
  private final IMConversationMessagesPresenter presenter;

  private GroupUpdateAction(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Group group) {
    presenter.onGroupUpdated(group);
  }

  public static Action1<Group> create(IMConversationMessagesPresenter presenter) {
    return new GroupUpdateAction(presenter);
  }
}

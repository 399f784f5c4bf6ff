/*
 * Action1 that casts each emitted item to a Group and hands it to the presenter's
 * onGroupIdResolved. It holds only the presenter, so one instance can serve any number of
 * emissions.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

final class GroupIdResolvedAction implements rx.functions.Action1 {
  private final IMConversationMessagesPresenter presenter;

  private GroupIdResolvedAction(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(IMConversationMessagesPresenter presenter) {
    return new GroupIdResolvedAction(presenter);
  }

  @Override
  public void call(Object object) {
    presenter.onGroupIdResolved((Group) object);
  }
}

/*
 * Func1 that fixes a group id at creation and maps each incoming Group to the presenter's
 * newMentionAll for that id. Anything that is not a Group fails the cast with ClassCastException.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

final class GroupFilterFunc implements rx.functions.Func1 {
  private final IMConversationMessagesPresenter presenter;
  private final String groupId;

  private GroupFilterFunc(IMConversationMessagesPresenter presenter, String groupId) {
    this.presenter = presenter;
    this.groupId = groupId;
  }

  public static rx.functions.Func1 create(IMConversationMessagesPresenter presenter, String groupId) {
    return new GroupFilterFunc(presenter, groupId);
  }

  @Override
  public Object call(Object o) {
    return presenter.newMentionAll(groupId, (Group) o);
  }
}

/*
 * Func1 that captures a group id and an array of member ids, then maps each incoming Group to the
 * presenter's newMention with both. The array is stored by reference, so later changes the caller
 * makes to it show up in later calls.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

final class GroupLookupFunc implements rx.functions.Func1 {
  private final IMConversationMessagesPresenter presenter;
  private final String groupId;
  private final Long[] memberIds;

  private GroupLookupFunc(IMConversationMessagesPresenter presenter, String groupId, Long[] memberIds) {
    this.presenter = presenter;
    this.groupId = groupId;
    this.memberIds = memberIds;
  }

  public static rx.functions.Func1 create(IMConversationMessagesPresenter presenter, String groupId, Long[] memberIds) {
    return new GroupLookupFunc(presenter, groupId, memberIds);
  }

  @Override
  public Object call(Object o) {
    return presenter.newMention(groupId, memberIds, (Group) o);
  }
}

/*
 * Action1 that casts each emitted item to a support Pair and passes it to the presenter's
 * onGroupWithCount, which fits pairs like those GroupMemberCountFunc builds.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

final class MessagesStateAction implements rx.functions.Action1 {
  private final IMConversationMessagesPresenter presenter;

  private MessagesStateAction(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(IMConversationMessagesPresenter presenter) {
    return new MessagesStateAction(presenter);
  }

  @Override
  public void call(Object object) {
    presenter.onGroupWithCount((android.support.v4.util.Pair) object);
  }
}

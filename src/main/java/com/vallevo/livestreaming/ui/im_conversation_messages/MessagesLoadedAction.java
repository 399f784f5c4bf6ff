/*
 * Action1 that captures two boolean flags at creation and forwards each emitted list, cast to a
 * raw List, to the presenter's onMessagesLoaded with those flags in the same order. Swapping the
 * flags in create changes which argument the presenter receives, and the compiler will not catch
 * it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.List;

final class MessagesLoadedAction implements rx.functions.Action1 {
  private final IMConversationMessagesPresenter presenter;
  private final boolean flagOne;
  private final boolean flagTwo;

  private MessagesLoadedAction(IMConversationMessagesPresenter presenter, boolean flagOne, boolean flagTwo) {
    this.presenter = presenter;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
  }

  public static rx.functions.Action1 create(IMConversationMessagesPresenter presenter, boolean flagOne, boolean flagTwo) {
    return new MessagesLoadedAction(presenter, flagOne, flagTwo);
  }

  @Override
  public void call(Object object) {
    presenter.onMessagesLoaded(flagOne, flagTwo, (List) object);
  }
}

/*
 * ButterKnife ViewBinder for ChatViewManager: bind returns a new ChatViewManager_ViewBinding built
 * from target, finder and source, and that object is the Unbinder the caller keeps.
 */
package com.vallevo.livestreaming.ui.room.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewManager_ViewBinder implements ViewBinder<ChatViewManager> {
  @Override
  public Unbinder bind(Finder finder, ChatViewManager target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final ChatViewManager target, Object source) {
    return new ChatViewManager_ViewBinding<>(target, finder, source);
  }
}

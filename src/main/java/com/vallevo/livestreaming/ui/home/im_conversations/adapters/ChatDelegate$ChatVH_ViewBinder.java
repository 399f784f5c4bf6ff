/*
 * Connects Butterknife to ChatDelegate.ChatVH. bind creates a ChatViewBinder for the target and
 * source and returns that object as the Unbinder.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatDelegate$ChatVH_ViewBinder implements ViewBinder<ChatDelegate.ChatVH> {
  @Override
  public Unbinder bind(Finder finder, ChatDelegate.ChatVH target, Object source) {
    return new ChatViewBinder<>(target, finder, source);
  }
}

/*
 * Entry point for view binding: bind does the binding at once, inside the unbinder's constructor,
 * and returns that unbinder for later clearing.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IMConversationsFragment_ViewBinder implements ViewBinder<IMConversationsFragment> {
  @Override
  public Unbinder bind(Finder finder, IMConversationsFragment target, Object source) {
    return new IMConversationsFragmentUnbinder<>(target, finder, source);
  }
}

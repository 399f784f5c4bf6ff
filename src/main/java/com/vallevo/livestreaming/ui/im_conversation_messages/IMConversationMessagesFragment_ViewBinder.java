/*
 * ButterKnife ViewBinder for the messages fragment. bind routes to bindFragment, which returns a
 * FragmentViewBinder over the target and source; the caller keeps that Unbinder to release the
 * bindings.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IMConversationMessagesFragment_ViewBinder implements ViewBinder<IMConversationMessagesFragment> {

  @Override
  public Unbinder bind(Finder finder, IMConversationMessagesFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder,
      IMConversationMessagesFragment target, Object source) {
    return new FragmentViewBinder<>(target, finder, source);
  }
}

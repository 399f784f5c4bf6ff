/*
 * Connects one chat row's view holder to its layout. The constructor looks up each required view
 * by id and stores it in the holder's fields. It then sends a click on the row's root to
 * enterConversation and a long click to leaveConversation. unbind clears both and may run only
 * once per binder.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class ChatViewBinder<T extends ChatDelegate.ChatVH> implements Unbinder {
  protected T target;

  private View containerView;

  public ChatViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view has
    // another type, so the layout and these holder fields must change together.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvLastMessage = finder.findRequiredViewAsType(source, R.id.mTvLastMessage, "field 'mTvLastMessage'", TextView.class);
    target.mTvLastActiveTime = finder.findRequiredViewAsType(source, R.id.mTvLastActiveTime, "field 'mTvLastActiveTime'", TextView.class);
    target.mTvUnreadCount = finder.findRequiredViewAsType(source, R.id.mTvUnreadCount, "field 'mTvUnreadCount'", TextView.class);
    containerView = finder.findRequiredView(source, R.id.ll_root, "method 'enterConversation' and method 'leaveConversation'");
    // The debouncing listener ignores clicks that arrive before the first accepted one has been
    // reset, so a quick double tap enters the conversation once.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterConversation();
      }
    });
    containerView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        // The holder's boolean is passed straight through, so returning true marks the long click
        // as consumed.
        return target.leaveConversation();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mTvName = null;
    target.mTvLastMessage = null;
    target.mTvLastActiveTime = null;
    target.mTvUnreadCount = null;

    containerView.setOnClickListener(null);
    containerView.setOnLongClickListener(null);
    containerView = null;

    this.target = null;
  }
}

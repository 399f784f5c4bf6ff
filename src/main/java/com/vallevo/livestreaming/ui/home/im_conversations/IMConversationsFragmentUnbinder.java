/*
 * Binds the fragment's conversation RecyclerView when constructed and clears it on unbind; a
 * non-null target marks the bindings as live.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class IMConversationsFragmentUnbinder<T extends IMConversationsFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if the source has no view with this id or the view is not a
   * RecyclerView.
   */
  public IMConversationsFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRvConversations = finder.findRequiredViewAsType(source, R.id.mRvConversations, "field 'mRvConversations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvConversations = null;

    this.target = null;
  }
}

/*
 * Binds the two header views of RecentConversationAdapter.HeaderVH. The constructor finds
 * R.id.select_friend and R.id.select_group in source as FrameLayouts and stores them. unbind nulls
 * both fields and then the target.
 */
package com.vallevo.livestreaming.ui.share;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class HeaderVHUnbinder<T extends RecentConversationAdapter.HeaderVH> implements Unbinder {
  protected T target;

  public HeaderVHUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mSelectFriend = finder.findRequiredViewAsType(source, R.id.select_friend, "field 'mSelectFriend'", FrameLayout.class);
    target.mSelectGroup = finder.findRequiredViewAsType(source, R.id.select_group, "field 'mSelectGroup'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectFriend = null;
    target.mSelectGroup = null;

    this.target = null;
  }
}

/*
 * Looks up the title bar, the RecyclerView and the hint TextView of a NewFriendFragment through a
 * butterknife Finder and stores them on the fragment. Unbind nulls all three fields and then the
 * target. Calling unbind a second time throws IllegalStateException, because target is null by
 * then.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class NewFriendFragmentBinding<T extends NewFriendFragment> implements Unbinder {
  protected T target;

  public NewFriendFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails the bind if the id is missing from source or if the view is not of the
    // given class.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.mRvContent, "field 'mRvContent'", RecyclerView.class);
    target.mTvNoNewFriendHint = finder.findRequiredViewAsType(source, R.id.mTvNoNewFriendHint, "field 'mTvNoNewFriendHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvContent = null;
    target.mTvNoNewFriendHint = null;

    this.target = null;
  }
}

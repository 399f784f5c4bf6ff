/*
 * Binds MentionUserActivity's title bar field and wires the search area's click to searchUser,
 * then clears both in unbind. All binding happens in the constructor, so a missing view fails
 * there through the finder. unbind may run only once, because it clears target and a second call
 * throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.mention_user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class MentionUserUnbinder<T extends MentionUserActivity> implements Unbinder {
  protected T target;

  private View searchAreaContainer;

  public MentionUserUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    searchAreaContainer = finder.findRequiredView(source, R.id.mSearchAreaContainer, "method 'searchUser'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts a single search.
    searchAreaContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchUser();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    searchAreaContainer.setOnClickListener(null);
    searchAreaContainer = null;

    this.target = null;
  }
}

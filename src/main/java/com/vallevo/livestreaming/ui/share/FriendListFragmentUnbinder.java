/*
 * The constructor looks up R.id.mSearchAreaContainer in source and stores it as a LinearLayout on
 * the fragment. unbind clears that field and then drops the target.
 */
package com.vallevo.livestreaming.ui.share;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class FriendListFragmentUnbinder<T extends FriendListFragment4Share> implements Unbinder {
  protected T target;

  public FriendListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mSearchAreaContainer = finder.findRequiredViewAsType(source, R.id.mSearchAreaContainer, "field 'mSearchAreaContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws; call unbind at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchAreaContainer = null;

    this.target = null;
  }
}

/*
 * Assigns the activity's three view fields from the layout on construction and clears them on
 * unbind.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class LocalSearchActivity_ViewBinding<T extends LocalSearchActivity> implements Unbinder {
  protected T target;

  public LocalSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing or its view
    // has the wrong type.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mRvList = finder.findRequiredViewAsType(source, R.id.mRvList, "field 'mRvList'", RecyclerView.class);
    target.mTvNoResultHint = finder.findRequiredViewAsType(source, R.id.mTvNoResultHint, "field 'mTvNoResultHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvList = null;
    target.mTvNoResultHint = null;

    this.target = null;
  }
}

/*
 * Binds the fragment's three view fields in the constructor and clears them in unbind(), so the
 * fragment must not use them after unbinding.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class GroupListFragmentUnbinder<T extends GroupListFragment> implements Unbinder {
  protected T target;

  public GroupListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted field name is
    // used in that error.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mRvGroupList = finder.findRequiredViewAsType(source, R.id.mRvList, "field 'mRvGroupList'", RecyclerView.class);
    target.mTvNoGroupHint = finder.findRequiredViewAsType(source, R.id.mTvNoGroupHint, "field 'mTvNoGroupHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvGroupList = null;
    target.mTvNoGroupHint = null;

    this.target = null;
  }
}

package com.vallevo.livestreaming.ui.group_setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

/**
 * Wires views and the search-button click to the fragment; unbind must run before the fragment's
 * views are discarded.
 */
public class AllGroupMemberFragmentBinder<T extends AllGroupMemberFragment> implements Unbinder {
  protected T target;

  private View searchArea;

  public AllGroupMemberFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mRvGroupMembers = finder.findRequiredViewAsType(source, R.id.mRvGroupMembers, "field 'mRvGroupMembers'", RecyclerView.class);

    // The open-search button is kept in a field only so unbind can detach its listener.
    searchArea = finder.findRequiredView(source, R.id.mBtnOpenSearch, "method 'searchMember'");
    // The debouncing listener drops rapid repeat clicks, so searchMember is not fired twice for
    // one double tap.
    searchArea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchMember();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvGroupMembers = null;

    // Detaching the listener drops the anonymous class's hold on the target.
    searchArea.setOnClickListener(null);
    searchArea = null;

    this.target = null;
  }
}

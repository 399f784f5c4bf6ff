/*
 * Binds GroupPosterFragment's three view fields from a root view and routes taps on mTvEdit to
 * editPoster; unbind clears those fields and the listener so the fragment drops its view
 * references.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

import tv.evrovel.android.ylposter.YLPosterPreviewPager;

public class GroupPosterFragmentUnbinder<T extends GroupPosterFragment> implements Unbinder {
  protected T target;

  private View editView;

  public GroupPosterFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mPosterTemplates = finder.findRequiredViewAsType(source, R.id.mPosterTemplates, "field 'mPosterTemplates'", YLPosterPreviewPager.class);
    View view = finder.findRequiredView(source, R.id.mTvEdit, "field 'mTvEdit' and method 'editPoster'");
    target.mTvEdit = finder.castView(view, R.id.mTvEdit, "field 'mTvEdit'", TextView.class);
    editView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editPoster();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mPosterTemplates = null;
    target.mTvEdit = null;

    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}

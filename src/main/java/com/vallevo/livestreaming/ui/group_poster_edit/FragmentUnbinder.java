/*
 * Wires GroupPosterEditFragment's title bar, poster view and change-background button to the
 * laid-out views found through a Finder. The constructor looks up each required view, casts two of
 * them into fields and hooks a debounced click on the button to changePosterBg. unbind undoes all
 * of this and may be called only once.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

import tv.evrovel.android.ylposter.YLPosterBase;

/**
 * Simple ViewBinding for {@link GroupPosterEditFragment}.
 */
public class FragmentUnbinder<T extends GroupPosterEditFragment> implements Unbinder {

  protected T target;

  private View changePosterBgView;

  public FragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mPoster = finder.findRequiredViewAsType(source, R.id.mPoster, "field 'mPoster'", YLPosterBase.class);
    view = finder.findRequiredView(source, R.id.mChangePosterBg, "method 'changePosterBg'");
    changePosterBgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the image picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePosterBg();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mPoster = null;

    changePosterBgView.setOnClickListener(null);
    changePosterBgView = null;

    this.target = null;
  }
}

/*
 * Attaches the playback list activity's recycler view and title bar fields to views found by id in
 * the source, and clears them again in unbind. Both lookups are required and fail if either view
 * is missing or has another type.
 */
package com.vallevo.livestreaming.ui.playback_list;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

import me.shaohui.vistarecyclerview.VistaRecyclerView;

public class PlaybackListActivity_Binding<T extends PlaybackListActivity> implements Unbinder {
  protected T target;

  public PlaybackListActivity_Binding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", VistaRecyclerView.class);
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitleBar = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}

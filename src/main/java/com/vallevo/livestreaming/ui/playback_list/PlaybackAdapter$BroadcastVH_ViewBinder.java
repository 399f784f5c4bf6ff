/*
 * Binds the views of a playback list item holder by returning a BroadcastViewHolder_Binding for
 * the target and its source, which also serves as the Unbinder.
 */
package com.vallevo.livestreaming.ui.playback_list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaybackAdapter$BroadcastVH_ViewBinder implements ViewBinder<PlaybackAdapter.BroadcastVH> {
  @Override
  public Unbinder bind(Finder finder, PlaybackAdapter.BroadcastVH target, Object source) {
    return new BroadcastViewHolder_Binding<>(target, finder, source);
  }
}

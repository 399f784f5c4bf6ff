/*
 * Adapts the VistaRecyclerView item click interface to the playback list activity. It passes the
 * clicked view and its position straight to the activity's onItemClick, without any reporting or
 * filtering.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.view.View;

final class RecyclerItemClickListener implements me.shaohui.vistarecyclerview.OnItemClickListener {
  private final PlaybackListActivity activity;

  private RecyclerItemClickListener(PlaybackListActivity activity) {  
    this.activity = activity;  
  }

  @Override
  public void onItemClick(View v, int position) {
    activity.onItemClick(v, position);
  }

  public static me.shaohui.vistarecyclerview.OnItemClickListener create(PlaybackListActivity activity) {  
    return new RecyclerItemClickListener( activity);
  }
}

package com.vallevo.livestreaming.ui.playback_list;

import android.view.View;

/**
 * Passes the clicked row view and its adapter position to the activity.
 */
final class RecyclerItemClickListener implements me.shaohui.vistarecyclerview.c_2 {
  private final PlaybackListActivity activity;

  private RecyclerItemClickListener(PlaybackListActivity activity) {  
    this.activity = activity;  
  }

  @Override
  public void a(View v, int position) {
    activity.onItemClick(v, position);
  }

  public static me.shaohui.vistarecyclerview.c_2 create(PlaybackListActivity activity) {  
    return new RecyclerItemClickListener( activity);
  }
}

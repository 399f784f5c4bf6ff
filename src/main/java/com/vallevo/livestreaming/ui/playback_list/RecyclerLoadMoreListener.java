/*
 * Adapts the VistaRecyclerView load-more callback to the playback list activity. Each noMoreAsked
 * call forwards the first visible item index, the last visible item index and the total item count
 * unchanged to the activity's onLoadMore.
 */
package com.vallevo.livestreaming.ui.playback_list;

final class RecyclerLoadMoreListener implements me.shaohui.vistarecyclerview.OnMoreListener {
  private final PlaybackListActivity activity;

  private RecyclerLoadMoreListener(PlaybackListActivity activity) {  
    this.activity = activity;  
  }

  @Override
  public void noMoreAsked(int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
    activity.onLoadMore(firstVisibleItem, lastVisibleItem, totalItemCount);
  }

  public static me.shaohui.vistarecyclerview.OnMoreListener create(PlaybackListActivity activity) {  
    return new RecyclerLoadMoreListener( activity);
  }
}

/*
 * Combines Android's SectionIndexer, for fast-scroll sections, with the sticky-headers library's
 * adapter interface, so that one adapter serves both.
 */
package com.vallevo.livestreaming.user_list_adapter.sticky;

import android.support.v7.widget.RecyclerView;
import android.widget.SectionIndexer;

public interface StickyHeaderProvider<HeaderVH extends RecyclerView.ViewHolder> extends SectionIndexer,
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<HeaderVH> {

}

/*
 * Adds sticky section headers on top of SectionedAdapter. Header ids, creation and binding are
 * converted from adapter positions to content indices before they reach the subclass's
 * computeHeaderId, newHeaderViewHolder and fillHeader. The extra header and footer rows get id -1
 * and are never filled.
 */
package com.vallevo.livestreaming.user_list_adapter.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.vallevo.common.base.BaseRecyclerViewHolder;

public abstract class StickyHeaderAdapter<StickyHeaderVH extends BaseRecyclerViewHolder> extends
    SectionedAdapter
    implements StickyHeaderProvider {

  protected StickyHeaderAdapter(StickyCallbacks callbacks) {
    super(callbacks);
  }

  @Override
  public final long getHeaderId(int position) {
    switch (toItemPosition(position)) {
      case POSITION_TOP:
      case POSITION_BOTTOM:
        // Gives the extra header and footer rows a fixed id of -1 instead of one from
        // computeHeaderId, since those rows have no content index.
        return -1;
      default:
        return computeHeaderId(toItemPosition(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return createHeaderViewHolder(parent);
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
    // Unchecked cast: the holder must be of the type that newHeaderViewHolder created.
    bindHeader((StickyHeaderVH) viewholder, position);
  }

  public final StickyHeaderVH createHeaderViewHolder(ViewGroup parent) {
    return newHeaderViewHolder(parent);
  }

  public final void bindHeader(StickyHeaderVH holder, int position) {
    switch (toItemPosition(position)) {
      case POSITION_TOP:
      case POSITION_BOTTOM:
        break;
      default:
        // Marker rows are left unfilled, and content rows receive their content index.
        fillHeader(holder, toItemPosition(position));
        break;
    }
  }

  protected abstract long computeHeaderId(int position);

  protected abstract StickyHeaderVH newHeaderViewHolder(ViewGroup parent);

  protected abstract void fillHeader(StickyHeaderVH viewHolder, int position);
}

/*
 * Lays out an optional header row, the content rows and an optional footer row in one RecyclerView
 * adapter, asking StickyCallbacks whether each extra row exists and having it create and bind
 * them. toItemPosition maps each adapter position either to a negative marker for the header or
 * footer or to a content index. Item types, holder creation and binding all switch on that result.
 * Subclasses supply only the content count and content holders, and they see content indices
 * starting at 0.
 */
package com.vallevo.livestreaming.user_list_adapter.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Base adapter that can show an optional header item before the content and an optional footer
 * item after it.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected static final int TYPE_TOP = 1;
  /**
   * The markers are negative, so they never clash with content indices, which start at 0.
   */
  protected static final int POSITION_TOP = -2;

  protected static final int TYPE_ITEM = 2;
  protected static final int TYPE_BOTTOM = 3;

  protected static final int POSITION_BOTTOM = -1;

  protected final StickyCallbacks callbacks;

  protected SectionedAdapter(StickyCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final int getItemCount() {
    // Example: a header and a footer with 3 content items give 1 + 3 + 1 = 5 rows.
    return (callbacks.hasHeader() ? 1 : 0) + getContentCount() + (
        callbacks.hasFooter() ? 1 : 0);
  }

  @Override
  public final int getItemViewType(int position) {
    switch (toItemPosition(position)) {
      case POSITION_BOTTOM:
        return TYPE_BOTTOM;
      case POSITION_TOP:
        return TYPE_TOP;
      default:
        return TYPE_ITEM;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_TOP:
        return callbacks.createHeaderViewHolder(parent);
      case TYPE_BOTTOM:
        return callbacks.createFooterViewHolder(parent);
      default:
        return onCreateItemViewHolder(parent);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (toItemPosition(position)) {
      case POSITION_BOTTOM:
        // Header and footer binding goes to the callbacks, which receive neither the holder nor
        // the position.
        callbacks.bindFooterPosition();
        break;
      case POSITION_TOP:
        callbacks.bindHeaderPosition();
        break;
      default:
        // The subclass receives the content index, not the adapter position.
        onBindItemViewHolder(holder, toItemPosition(position));
        break;
    }
  }

  /**
   * Implement this to provide the size of content.
   *
   * @return the item count.
   */
  protected abstract int getContentCount();

  protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

  protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

  /**
   * Example with a header, a footer and 3 items: position 0 gives POSITION_TOP, positions 1 to 3
   * give content 0 to 2, and position 4 gives POSITION_BOTTOM. With only a header, every position
   * after 0 shifts down by one.
   */
  protected int toItemPosition(int position) {

    if (callbacks.hasHeader() && callbacks.hasFooter()) {
      if (position == 0) {
        return POSITION_TOP;
      } else if (position < getItemCount() - 1) {
        return position - 1;
      } else {
        return POSITION_BOTTOM;
      }
    } else if (callbacks.hasHeader()) {
      if (position == 0) {
        return POSITION_TOP;
      } else {
        return position - 1;
      }
    } else if (callbacks.hasFooter()) {
      // With only a footer, the last row is the footer and the earlier positions are already
      // content indices.
      if (position >= getItemCount() - 1) {
        return POSITION_BOTTOM;
      }
    }
    // With neither a header nor a footer, adapter positions equal content indices.
    return position;
  }
}

/*
 * Abstract base for the header holders that StickyCallbacks.createHeaderViewHolder returns; it
 * only passes the view up.
 */
package com.vallevo.livestreaming.user_list_adapter.sticky;

import android.view.View;

import com.vallevo.common.base.BaseRecyclerViewHolder;

public abstract class StickyHeaderHolder extends BaseRecyclerViewHolder {

  public StickyHeaderHolder(View itemView) {
    super(itemView);
  }

}

/*
 * Abstract base for the footer holders that StickyCallbacks.createFooterViewHolder returns; it
 * only passes the view up.
 */
package com.vallevo.livestreaming.user_list_adapter.sticky;

import android.view.View;

import com.vallevo.common.base.BaseRecyclerViewHolder;

public abstract class StickyFooterHolder extends BaseRecyclerViewHolder {

  public StickyFooterHolder(View itemView) {
    super(itemView);
  }

}

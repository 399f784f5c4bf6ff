/*
 * Holds the single TextView of a sticky section header. Instances come only from create, which
 * inflates the header layout. The title is set either from a plain string or from a string
 * resource id.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallevo.common.base.BaseRecyclerViewHolder;
import com.vallevo.livestreaming.R;

/**
 * View holder for a sticky header.
 */
public final class StickyHeaderViewHolder extends BaseRecyclerViewHolder {


  /**
   * Package-private, so StickyHeaderUnbinder in this package can assign and clear it.
   */
  @BindView(R.id.mTvHeader)
  TextView mTvHeader;


  private StickyHeaderViewHolder(View itemView) {
    super(itemView);
  }

  public static StickyHeaderViewHolder create(ViewGroup group) {
    LayoutInflater inflater = LayoutInflater.from(group.getContext());
    View child = inflater.inflate(R.layout.ui_friend_list_sticky_header, group, false);
    return new StickyHeaderViewHolder(child);
  }

  public void bindTitle(String title) {
    mTvHeader.setText(title);
  }

  public void bindTitleRes(@StringRes int resId) {
    mTvHeader.setText(resId);
  }
}

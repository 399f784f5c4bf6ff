/*
 * Left-side row for shared broadcasts. It inherits LeftLiveDelegate's test that the sender is
 * another user, accepts records marked as shares, and builds a ShareVH holder on the left share
 * layout.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

public class LeftShareLiveDelegate extends LeftLiveDelegate {

  LeftShareLiveDelegate(LiveActions listener, boolean selected, String conversationId) {
    super(listener, selected, conversationId);
  }

  /**
   * The inverse of LeftLiveDelegate's test, so other users' broadcasts are split between the two
   * delegates by isShare.
   */
  @Override
  protected boolean acceptsLiveMessage(BroadcastMessage message) {
    return message.getBroadcastRecord().isShare();
  }

  @android.support.annotation.NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ShareVH(inflateItemView(parent));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ui_im_left_share_live_message;
  }
}

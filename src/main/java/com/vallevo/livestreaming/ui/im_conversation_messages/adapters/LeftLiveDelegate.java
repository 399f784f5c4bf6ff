/*
 * Live-broadcast row for messages sent by other users whose broadcast record is not a share, drawn
 * with the left live layout. LeftShareLiveDelegate keeps the sender test and inverts the share
 * test.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

class LeftLiveDelegate extends LiveDelegate {

  LeftLiveDelegate(LiveActions listener, boolean selected, String conversationId) {
    super(listener, selected, conversationId);
  }

  @Override
  protected boolean acceptsLiveMessage(BroadcastMessage message) {
    return !message.getBroadcastRecord().isShare();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ui_im_left_live_message;
  }

  @Override
  protected boolean acceptsMessage(BaseMessage message) {
    return !ValleVoApp.isMyself(message.getSender().uid());
  }
}

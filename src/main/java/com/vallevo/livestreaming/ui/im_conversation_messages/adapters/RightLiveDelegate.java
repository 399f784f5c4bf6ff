/*
 * Live-broadcast row for messages sent by the current user whose broadcast record is not a share,
 * drawn with the right live layout. It mirrors LeftLiveDelegate with the sender test inverted, and
 * RightShareLiveDelegate flips the share test.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

class RightLiveDelegate extends LiveDelegate {

  RightLiveDelegate(LiveActions listener, boolean selected, String conversationId) {
    super(listener, selected, conversationId);
  }

  @Override
  protected boolean acceptsLiveMessage(BroadcastMessage message) {
    return !message.getBroadcastRecord().isShare();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ui_im_right_live_message;
  }

  @Override
  protected boolean acceptsMessage(BaseMessage message) {
    return ValleVoApp.isMyself(message.getSender().uid());
  }
}

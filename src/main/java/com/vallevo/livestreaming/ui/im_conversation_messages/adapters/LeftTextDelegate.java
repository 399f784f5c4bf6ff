/*
 * Text row for messages whose sender is not the current user according to ValleVoApp.isMyself.
 * RightTextDelegate accepts the complement, so each text message falls to one side.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

class LeftTextDelegate extends TextDelegate {
  LeftTextDelegate(TextActions listener, boolean selected) {
    super(listener, selected);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ui_im_left_text_message;
  }

  @Override
  protected boolean acceptsMessage(BaseMessage message) {
    return !ValleVoApp.isMyself(message.getSender().uid());
  }
}

/*
 * Text row for messages whose sender is the current user according to ValleVoApp.isMyself, drawn
 * with the right text layout. It is the counterpart of LeftTextDelegate.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

class RightTextDelegate extends TextDelegate {
  RightTextDelegate(TextActions listener, boolean selected) {
    super(listener, selected);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ui_im_right_text_message;
  }

  @Override
  protected boolean acceptsMessage(BaseMessage message) {
    return ValleVoApp.isMyself(message.getSender().uid());
  }
}

/*
 * Click handler for a pay-invite row that captures the message it was created with. A click is
 * reported to the GrowingIO VdsAgent hook first, then passed with that message and the clicked
 * view to PayInviteDelegate.onInviteClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.PayInviteMessage;

final class PayInviteClickListener implements View.OnClickListener {
  private final PayInviteDelegate delegate;
  private final PayInviteMessage message;

  private PayInviteClickListener(PayInviteDelegate delegate, PayInviteMessage message) {
    this.delegate = delegate;
    this.message = message;
  }

  public static View.OnClickListener create(PayInviteDelegate delegate, PayInviteMessage message) {
    return new PayInviteClickListener(delegate, message);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    delegate.onInviteClick(message, view);
  }
}

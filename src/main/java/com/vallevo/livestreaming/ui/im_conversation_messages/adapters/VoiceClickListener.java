/*
 * Click handler for a voice row that captures the delegate, holder, message, list and position at
 * bind time. A click is reported to the GrowingIO VdsAgent hook and then handed to
 * VoiceDelegate.onVoiceClicked. Because the list is held by reference, later changes to it are
 * visible when the click arrives, while the captured position can be out of date.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.FileMessage;

import java.util.List;

final class VoiceClickListener implements View.OnClickListener {
  private final VoiceDelegate delegate;
  private final VoiceDelegate.VH holder;
  private final FileMessage message;
  private final List messages;
  private final int position;

  private VoiceClickListener(VoiceDelegate delegate, VoiceDelegate.VH holder, FileMessage message, List messages, int position) {
    this.delegate = delegate;
    this.holder = holder;
    this.message = message;
    this.messages = messages;
    this.position = position;
  }

  public static View.OnClickListener create(VoiceDelegate delegate, VoiceDelegate.VH holder, FileMessage message, List messages, int position) {
    return new VoiceClickListener(delegate, holder, message, messages, position);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    delegate.onVoiceClicked(holder, message, messages, position, view);
  }
}

/*
 * Click handler for the create-group row. Each click is first passed to the GrowingIO VdsAgent
 * hook, then forwarded with the clicked view to the owning CreateGroupDelegate's onInviteClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CreateGroupClickListener implements View.OnClickListener {
  private final CreateGroupDelegate delegate;

  private CreateGroupClickListener(CreateGroupDelegate delegate) {
    this.delegate = delegate;
  }

  /**
   * Factory used in place of the private constructor.
   */
  public static View.OnClickListener create(CreateGroupDelegate delegate) {
    return new CreateGroupClickListener(delegate);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    delegate.onInviteClick(view);
  }
}

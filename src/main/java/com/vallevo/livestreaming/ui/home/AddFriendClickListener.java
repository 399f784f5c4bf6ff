/*
 * Forwards a click on the add-friend control to the bubble dialog's onAddFriendClicked. It passes
 * the TextView captured at creation along with the clicked view, after first reporting the click
 * to the VdsAgent analytics hook.
 */
package com.vallevo.livestreaming.ui.home;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddFriendClickListener implements View.OnClickListener {
  private final BubbleDialog dialog;

  /**
   * Captured once in the factory and passed unchanged on every click.
   */
  private final TextView textView;

  private AddFriendClickListener(BubbleDialog dialog, TextView textView) {
    this.dialog = dialog;
    this.textView = textView;
  }

  public static View.OnClickListener create(BubbleDialog dialog, TextView textView) {
    return new AddFriendClickListener(dialog, textView);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
        dialog.onAddFriendClicked(textView, view);
  }
}

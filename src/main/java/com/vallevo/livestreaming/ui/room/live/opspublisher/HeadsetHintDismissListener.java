/*
 * Bridges an Android dialog's dismiss callback to PublisherOtherOpsDialogFragment: create wraps
 * one fragment, and onDismiss hands the dismissed DialogInterface to that fragment's
 * onHeadsetHintDismissed.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import android.content.DialogInterface;

final class HeadsetHintDismissListener implements DialogInterface.OnDismissListener {
  /**
   * Strong reference, so the fragment stays reachable for as long as the dialog keeps this
   * listener.
   */
  private final PublisherOtherOpsDialogFragment fragment;

  private HeadsetHintDismissListener(PublisherOtherOpsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override()
  public void onDismiss(DialogInterface arg0) {
    fragment.onHeadsetHintDismissed(arg0);
  }

  public static android.content.DialogInterface.OnDismissListener create(
      PublisherOtherOpsDialogFragment fragment) {
    return new HeadsetHintDismissListener(fragment);
  }
}

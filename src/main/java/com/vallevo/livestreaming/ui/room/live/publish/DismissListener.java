/*
 * Forwards a dialog's dismiss event, with the dismissed dialog, to the fragment's
 * camera-error-dismissed handler; the private constructor leaves the factory method as the only
 * way to build one.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
  private final LivePublishFragment fragment;

  private DismissListener(LivePublishFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnDismissListener create(LivePublishFragment fragment) {
    return new DismissListener(fragment);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.onCameraErrorDismissed(dialog);
  }
}

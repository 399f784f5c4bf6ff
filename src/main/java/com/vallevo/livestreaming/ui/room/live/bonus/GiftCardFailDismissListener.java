/*
 * Forwards a dialog's dismissal to OpenPackDialogFragment.onGiftCardFailDismissed, which closes
 * the fragment; showGiftCardUnpackFailed attaches it to its failure dialog.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.content.DialogInterface;

final class GiftCardFailDismissListener implements DialogInterface.OnDismissListener {
  private final OpenPackDialogFragment fragment;

  private GiftCardFailDismissListener(OpenPackDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnDismissListener create(OpenPackDialogFragment fragment) {
    return new GiftCardFailDismissListener(fragment);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.onGiftCardFailDismissed(dialog);
  }
}

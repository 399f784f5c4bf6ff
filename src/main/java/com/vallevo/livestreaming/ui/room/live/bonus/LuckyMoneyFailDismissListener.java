/*
 * Forwards a dialog's dismissal to OpenPackDialogFragment.onLuckyMoneyFailDismissed, which closes
 * the fragment; showLuckyMoneyUnpackFailed attaches it to its failure dialog.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.content.DialogInterface;

final class LuckyMoneyFailDismissListener implements DialogInterface.OnDismissListener {
  private final OpenPackDialogFragment fragment;

  private LuckyMoneyFailDismissListener(OpenPackDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnDismissListener create(OpenPackDialogFragment fragment) {
    return new LuckyMoneyFailDismissListener(fragment);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.onLuckyMoneyFailDismissed(dialog);
  }
}

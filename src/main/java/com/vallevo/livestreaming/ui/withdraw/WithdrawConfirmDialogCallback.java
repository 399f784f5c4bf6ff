/*
 * A MaterialDialog button callback that passes the dialog and the pressed DialogAction straight to
 * WithdrawConfirmFragment.onExitConfirmed, so the fragment decides what each button does.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


final class WithdrawConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final WithdrawConfirmFragment fragment;

  private WithdrawConfirmDialogCallback(WithdrawConfirmFragment fragment) {
    this.fragment = fragment;
  }

  public static MaterialDialog.SingleButtonCallback create(WithdrawConfirmFragment fragment) {
    return new WithdrawConfirmDialogCallback(fragment);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    fragment.onExitConfirmed(dialog, action);
  }
}

/*
 * MaterialDialog button callback that passes the dialog and the pressed action straight to the
 * fragment's onFeedbackClick; the constructor is private, so instances come only from create.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class BindWxExitDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final BindWxFragment fragment;

  private BindWxExitDialogCallback(BindWxFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    fragment.onFeedbackClick(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(BindWxFragment fragment) {
    return new BindWxExitDialogCallback(fragment);
  }
}

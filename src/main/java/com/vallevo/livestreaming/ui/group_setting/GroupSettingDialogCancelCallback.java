/*
 * Stateless callback shared through one instance. Each click forwards the dialog and the pressed
 * action to the static GroupSettingFragment.dismissQrCodeDialog, so the callback holds no fragment
 * reference.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class GroupSettingDialogCancelCallback implements MaterialDialog.SingleButtonCallback {
  private static final GroupSettingDialogCancelCallback INSTANCE = new GroupSettingDialogCancelCallback();

  private GroupSettingDialogCancelCallback() {}

  public static MaterialDialog.SingleButtonCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    GroupSettingFragment.dismissQrCodeDialog(dialog, which);
  }
}

/*
 * Single shared, stateless button callback. Every click passes the dialog and the pressed action
 * on to the static GroupSettingFragment.dismissAddMemberDialog, without keeping any fragment.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class GroupSettingDialogOkCallback implements MaterialDialog.SingleButtonCallback {
  private static final GroupSettingDialogOkCallback INSTANCE = new GroupSettingDialogOkCallback();

  private GroupSettingDialogOkCallback() {}

  public static MaterialDialog.SingleButtonCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    GroupSettingFragment.dismissAddMemberDialog(dialog, which);
  }
}

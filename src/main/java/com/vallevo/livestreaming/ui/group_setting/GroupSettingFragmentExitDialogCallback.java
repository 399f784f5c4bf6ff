/*
 * Dialog button callback for the exit-group dialog that also holds the ExitRoomDialogView built
 * for it. On a click, onExitGroupConfirmed receives that view together with the dialog and the
 * pressed action, so it can read whether the dismiss box was ticked.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class GroupSettingFragmentExitDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final GroupSettingFragment fragment;

  private final ExitRoomDialogView dialogView;

  private GroupSettingFragmentExitDialogCallback(GroupSettingFragment fragment,
      ExitRoomDialogView dialogView) {
    this.fragment = fragment;
    this.dialogView = dialogView;
  }

  public static MaterialDialog.SingleButtonCallback create(GroupSettingFragment fragment,
      ExitRoomDialogView dialogView) {
    return new GroupSettingFragmentExitDialogCallback(fragment, dialogView);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    fragment.onExitGroupConfirmed(dialogView, dialog, which);
  }
}

/*
 * Forwards a dialog dismissal to ScanResultDialogs.onGroupFullDismissed, together with the action
 * code fixed at creation, so closing the group-full dialog reports back for that same action.
 */
package com.vallevo.livestreaming.ui.group_join;

import android.content.DialogInterface;

final class GroupFullDismissListener implements DialogInterface.OnDismissListener {
  private final ScanResultDialogs dialogs;
  private final int action;

  private GroupFullDismissListener(ScanResultDialogs dialogs, int action) {
    this.dialogs = dialogs;
    this.action = action;
  }

  public static DialogInterface.OnDismissListener create(ScanResultDialogs dialogs, int action) {
    return new GroupFullDismissListener(dialogs, action);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialogs.onGroupFullDismissed(action, dialog);
  }
}

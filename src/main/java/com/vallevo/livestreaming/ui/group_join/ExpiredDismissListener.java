/*
 * Forwards a dialog dismissal to ScanResultDialogs.onExpiredDismissed, together with the action
 * code fixed at creation, so closing the expired dialog reports back for that same action.
 */
package com.vallevo.livestreaming.ui.group_join;

import android.content.DialogInterface;

final class ExpiredDismissListener implements DialogInterface.OnDismissListener {
  private final ScanResultDialogs dialogs;
  private final int action;

  private ExpiredDismissListener(ScanResultDialogs dialogs, int action) {
    this.dialogs = dialogs;
    this.action = action;
  }

  public static DialogInterface.OnDismissListener create(ScanResultDialogs dialogs, int action) {
    return new ExpiredDismissListener(dialogs, action);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialogs.onExpiredDismissed(action, dialog);
  }
}

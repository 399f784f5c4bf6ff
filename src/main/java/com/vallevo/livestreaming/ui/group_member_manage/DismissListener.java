/*
 * Passes a dialog's dismiss event straight to the fragment's onDialogDismiss. The fragment it
 * reaches is fixed when the static create factory builds the listener.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
  private final GroupMemberManageFragment fragment;

  private DismissListener(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnDismissListener create(GroupMemberManageFragment fragment) {
    return new DismissListener(fragment);
  }

  @Override
  public void onDismiss(android.content.DialogInterface dialog) {
    fragment.onDialogDismiss(dialog);
  }
}

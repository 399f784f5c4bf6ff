/*
 * Adapts a MaterialDialog single-button callback to the fragment. Each press passes the dialog and
 * the pressed DialogAction unchanged to onRemoveConfirmed, and no filtering by action happens
 * here.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DialogCallbackListener implements MaterialDialog.SingleButtonCallback {
  private final GroupMemberManageFragment fragment;

  private DialogCallbackListener(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static MaterialDialog.SingleButtonCallback create(GroupMemberManageFragment fragment) {
    return new DialogCallbackListener(fragment);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    fragment.onRemoveConfirmed(dialog, action);
  }
}

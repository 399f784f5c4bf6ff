/*
 * Dialog button callback tied to one GroupSettingFragment. A click forwards the dialog and the
 * pressed DialogAction to onClearHistoryConfirmed, so the fragment learns which button was
 * pressed.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class GroupSettingFragmentDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final GroupSettingFragment fragment;

  private GroupSettingFragmentDialogCallback(GroupSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static MaterialDialog.SingleButtonCallback create(GroupSettingFragment fragment) {
    return new GroupSettingFragmentDialogCallback(fragment);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    fragment.onClearHistoryConfirmed(dialog, which);
  }
}

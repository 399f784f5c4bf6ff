/*
 * Dialog button callback holding one GroupSettingFragment. On a click it hands the dialog and the
 * pressed DialogAction to onDismissGroupConfirmed, so the fragment sees which button was used.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class GroupSettingFragmentDismissCallback implements MaterialDialog.SingleButtonCallback {
  private final GroupSettingFragment fragment;

  private GroupSettingFragmentDismissCallback(GroupSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static MaterialDialog.SingleButtonCallback create(GroupSettingFragment fragment) {
    return new GroupSettingFragmentDismissCallback(fragment);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    fragment.onDismissGroupConfirmed(dialog, which);
  }
}

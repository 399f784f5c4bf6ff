/*
 * Passes a MaterialDialog positive-button press to
 * GroupSettingFragment.onExitChargedGroupConfirmed. GroupSettingFragment.exitGroup installs it
 * when someone other than the owner leaves a charged group. The fragment is held in a final field
 * for as long as the dialog keeps the callback.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class GroupSettingDialogListener implements MaterialDialog.SingleButtonCallback {
  private final GroupSettingFragment fragment;

  private GroupSettingDialogListener(GroupSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static MaterialDialog.SingleButtonCallback of(GroupSettingFragment fragment) {
    return new GroupSettingDialogListener(fragment);
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog,
      @NonNull DialogAction which) {
    fragment.onExitChargedGroupConfirmed(dialog, which);
  }
}

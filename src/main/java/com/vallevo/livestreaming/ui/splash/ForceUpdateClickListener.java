/*
 * Positive-button callback for the non-cancelable force-update dialog: passes the dialog and
 * pressed action to SplashActivity.onForceUpdateConfirmed, which shows a toast and asks the
 * presenter to check for an update.
 */
package com.vallevo.livestreaming.ui.splash;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ForceUpdateClickListener implements MaterialDialog.SingleButtonCallback {
  private final SplashActivity activity;

  private ForceUpdateClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(SplashActivity activity) {
    return new ForceUpdateClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog material, DialogAction which) {
    activity.onForceUpdateConfirmed(material, which);
  }
}

/*
 * Finishes the activity it was built with when the dialog button it is attached to is clicked,
 * whatever the dialog or the action.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Positive-button callback of the "live ended" dialog: closes the captured activity.
 */
final class LiveEndedDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final Activity activity;

  LiveEndedDialogCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    activity.finish();
  }
}

/*
 * Shows its layout with a dialog saying the public live has ended. Pressing OK hands this activity
 * to LiveEndedDialogCallback.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.app.Activity;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.R;

public class PublicLiveEndedActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_public_live_ended);
    // The dialog is built and shown again on every onCreate, including after recreation.
    new MaterialDialog.Builder(this)
        .content(R.string.public_live_ended_hint)
        .positiveText(R.string.text_ok)
        .onPositive(new LiveEndedDialogCallback(this))
        .show();
  }
}

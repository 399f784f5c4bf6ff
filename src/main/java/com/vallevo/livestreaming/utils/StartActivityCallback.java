/*
 * A dialog button callback that starts one fixed intent from the stored context when clicked,
 * ignoring which dialog and action fired it.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 启动Activity回调
 */
final class StartActivityCallback implements MaterialDialog.SingleButtonCallback {

    private final Context context;
    private final Intent intent;

    private StartActivityCallback(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public static MaterialDialog.SingleButtonCallback create(Context context, Intent intent) {
        return new StartActivityCallback(context, intent);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The market intent built in UpdateHelper carries FLAG_ACTIVITY_NEW_TASK, so it can be
        // started from a non-activity context.
        context.startActivity(intent);
    }
}

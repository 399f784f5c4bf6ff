/*
 * Dialog dismiss listener that hands the dismissed DialogInterface to the owner's
 * onCameraErrorDismissed. It keeps only the owner, so one instance can serve any dialog.
 */
package com.vallevo.livestreaming.ui.group_join;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final QrScanHelper owner;

    private DialogDismissListener(QrScanHelper owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnDismissListener create(QrScanHelper owner) {
        return new DialogDismissListener(owner);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.onCameraErrorDismissed(dialogInterface);
    }
}

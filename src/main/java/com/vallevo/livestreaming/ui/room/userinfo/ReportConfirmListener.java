/*
 * Wraps a UserInfoDialogFragment as the positive-button callback of its report confirmation dialog
 * and forwards the click to onReportConfirmed.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ReportConfirmListener implements MaterialDialog.SingleButtonCallback {

    private final UserInfoDialogFragment fragment;

    private ReportConfirmListener(UserInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The only way to create one, because the constructor is private.
     */
    public static MaterialDialog.SingleButtonCallback forFragment(UserInfoDialogFragment fragment) {
        return new ReportConfirmListener(fragment);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.onReportConfirmed(dialog, which);
    }
}

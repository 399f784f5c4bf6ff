/*
 * Click listener bound to one MaterialDialog: on each click it first reports the click to the
 * VdsAgent instrumentation and then passes the dialog and the clicked view to
 * PaidGroupInvitationFragment.onPayDialogCloseClicked.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FragmentClickListener implements View.OnClickListener {
    private final com.afollestad.materialdialogs.MaterialDialog dialog;

    private FragmentClickListener(com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(com.afollestad.materialdialogs.MaterialDialog dialog) {
        return new FragmentClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The instrumentation call comes before the fragment handler, so the click is recorded
        // before the dialog is handled.
        VdsAgent.onClick(this, view);
        PaidGroupInvitationFragment.onPayDialogCloseClicked(dialog, view);
    }
}

package com.vallevo.livestreaming.ui.user_verify;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * This class and VerifyDeniedClickFactory both route to onVerifyIdClick. Only the class differs.
 */
final class VerifyNotVerifiedClickFactory implements View.OnClickListener {
    private final UserVerifyListFragment fragment;

    private VerifyNotVerifiedClickFactory(UserVerifyListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserVerifyListFragment fragment) {
        return new VerifyNotVerifiedClickFactory(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent before onVerifyIdClick runs.
        VdsAgent.onClick(this, view);
        fragment.onVerifyIdClick(view);
    }
}

/*
 * Button click listener that forwards the clicked view to the fragment's onConfirmClick; it is
 * built only through create, because the constructor is private.
 */
package com.vallevo.livestreaming.ui.login;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VerifyButtonClickListener implements android.view.View.OnClickListener {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private VerifyButtonClickListener(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new VerifyButtonClickListener(fragment);
    }

    @Override  @Instrumented
    public void onClick(android.view.View p1) {
        // The instrumentation agent is notified first, and then the fragment handles the click.
        VdsAgent.onClick(this,p1);fragment.onConfirmClick(p1);
    }
}

/*
 * Click listener for LoginWithPhoneCheckVerifyCodeFragment that reports each click to
 * VdsAgent.onClick and then calls the fragment's onLogoutClick with the clicked view.
 */
package com.vallevo.livestreaming.ui.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LogoutClickListener implements View.OnClickListener {


    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private LogoutClickListener(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new LogoutClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The agent call comes first, so the click is recorded even if onLogoutClick throws.
        VdsAgent.onClick(this, v);
        fragment.onLogoutClick(v);
    }
}

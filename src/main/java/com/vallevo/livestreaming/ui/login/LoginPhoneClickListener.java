/*
 * Click listener for LoginWithPhoneCheckPhoneFragment that passes each click to VdsAgent.onClick
 * and then to the fragment's onBackClick with the same view.
 */
package com.vallevo.livestreaming.ui.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LoginPhoneClickListener implements View.OnClickListener {

    private final LoginWithPhoneCheckPhoneFragment fragment;

    private LoginPhoneClickListener(LoginWithPhoneCheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginWithPhoneCheckPhoneFragment fragment) {
        return new LoginPhoneClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The agent call comes first, so the click is recorded even if onBackClick throws.
        VdsAgent.onClick(this, v);
        fragment.onBackClick(v);
    }
}

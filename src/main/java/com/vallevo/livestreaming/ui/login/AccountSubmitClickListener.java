/*
 * Adapts a view click into a call to AccountSettingFragment.onSubmitClicked with the clicked view;
 * instances come only from create, since the constructor is private.
 */
package com.vallevo.livestreaming.ui.login;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AccountSubmitClickListener implements android.view.View.OnClickListener {
    private final AccountSettingFragment fragment;

    private AccountSubmitClickListener(AccountSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(AccountSettingFragment fragment) {
        return new AccountSubmitClickListener(fragment);
    }

    @Override  @Instrumented
    public void onClick(android.view.View p1) {
        // The agent records the click first, then the fragment handles it.
        VdsAgent.onClick(this,p1);fragment.onSubmitClicked(p1);
    }
}

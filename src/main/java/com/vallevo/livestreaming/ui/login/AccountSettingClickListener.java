/*
 * Click listener holding an AccountSettingFragment: each click is first reported through
 * VdsAgent.onClick and then passed as the clicked view to the fragment's onBackClicked. Instances
 * come only from create, since the constructor is private.
 */
package com.vallevo.livestreaming.ui.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class AccountSettingClickListener implements View.OnClickListener {
    private final AccountSettingFragment fragment;

    private AccountSettingClickListener(AccountSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AccountSettingFragment fragment) {
        return new AccountSettingClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.onBackClicked(view);
    }
}

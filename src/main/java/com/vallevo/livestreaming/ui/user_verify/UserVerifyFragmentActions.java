/*
 * Click listener for UserVerifyFragment that reports each click to VdsAgent.onClick and then calls
 * the fragment's onBackClick with the clicked view; create is the only way to build one, because
 * the constructor is private.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UserVerifyFragmentActions implements View.OnClickListener {
    private final UserVerifyFragment fragment;

    private UserVerifyFragmentActions(UserVerifyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserVerifyFragment fragment) {
        return new UserVerifyFragmentActions(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.onBackClick(view);
    }
}

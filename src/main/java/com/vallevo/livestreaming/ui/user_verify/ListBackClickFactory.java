/*
 * Click listener that hands every click first to VdsAgent.onClick and then to
 * UserVerifyListFragment.onBackClick with the same view. The static create method builds the only
 * instance type, since the constructor is private, and the fragment is held for the listener's
 * lifetime.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ListBackClickFactory implements View.OnClickListener {
    private final UserVerifyListFragment fragment;

    private ListBackClickFactory(UserVerifyListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserVerifyListFragment fragment) {
        return new ListBackClickFactory(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.onBackClick(view);
    }
}

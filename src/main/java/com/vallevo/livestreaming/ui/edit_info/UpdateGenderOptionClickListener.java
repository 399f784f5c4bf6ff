/*
 * A click listener for gender options. Each click is reported to VdsAgent and then passed, with
 * its view, to UpdateGenderFragment.onGenderClick. Instances come only from create(), which binds
 * one fragment.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UpdateGenderOptionClickListener implements View.OnClickListener {
    private final UpdateGenderFragment fragment;

    private UpdateGenderOptionClickListener(UpdateGenderFragment updateGenderFragment) {
        this.fragment = updateGenderFragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.fragment.onGenderClick(view);
    }

    public static View.OnClickListener create(UpdateGenderFragment updateGenderFragment) {
        return new UpdateGenderOptionClickListener(updateGenderFragment);
    }
}

/*
 * A click listener bound to one UpdateGenderFragment through create(). On each click it first
 * reports the event to VdsAgent, then passes the clicked view to the fragment's onBackClick.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UpdateGenderBackClickListener implements View.OnClickListener {
    private final UpdateGenderFragment fragment;

    private UpdateGenderBackClickListener(UpdateGenderFragment updateGenderFragment) {
        this.fragment = updateGenderFragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.fragment.onBackClick(view);
    }

    public static View.OnClickListener create(UpdateGenderFragment updateGenderFragment) {
        return new UpdateGenderBackClickListener(updateGenderFragment);
    }
}

package com.vallevo.livestreaming.ui.profile.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener for the header's setting button. It reports the click to analytics, then hands it
 * to the fragment.
 */
final class OthersProfileHeaderSettingClickListener implements View.OnClickListener {

    private final OthersProfileHeaderFragment fragment;

    private OthersProfileHeaderSettingClickListener(OthersProfileHeaderFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OthersProfileHeaderFragment fragment) {
        return new OthersProfileHeaderSettingClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Tracking comes first so the click is recorded before any fragment navigation happens.
        VdsAgent.onClick(this, view);
        fragment.onSettingClicked(view);
    }
}

/*
 * Click listener for OthersProfileHeaderFragment's action control: each click goes to
 * VdsAgent.onClick first, then the view is forwarded to fragment.onActionClicked.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OthersProfileHeaderActionClickListener implements View.OnClickListener {

    private final OthersProfileHeaderFragment fragment;

    private OthersProfileHeaderActionClickListener(OthersProfileHeaderFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OthersProfileHeaderFragment fragment) {
        return new OthersProfileHeaderActionClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Called before the fragment handler, so the click is passed to VdsAgent even if
        // onActionClicked throws.
        VdsAgent.onClick(this, view);
        fragment.onActionClicked(view);
    }
}

/*
 * Click listener for OthersProfileHeaderFragment's avatar: VdsAgent.onClick sees each click first,
 * then the view is forwarded to fragment.onAvatarClicked.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OthersProfileHeaderAvatarClickListener implements View.OnClickListener {

    private final OthersProfileHeaderFragment fragment;

    private OthersProfileHeaderAvatarClickListener(OthersProfileHeaderFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OthersProfileHeaderFragment fragment) {
        return new OthersProfileHeaderAvatarClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Runs ahead of the fragment handler, so the click reaches VdsAgent even if
        // onAvatarClicked throws.
        VdsAgent.onClick(this, view);
        fragment.onAvatarClicked(view);
    }
}

/*
 * Adapts NonFriendProfileFragment.onViewClicked to View.OnClickListener, built only through
 * create. Each click goes first to VdsAgent.onClick and then, with the same view, to the fragment.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NonFriendClickListener implements View.OnClickListener {
    private final NonFriendProfileFragment fragment;

    private NonFriendClickListener(NonFriendProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NonFriendProfileFragment fragment) {
        return new NonFriendClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.onViewClicked(view);
    }
}

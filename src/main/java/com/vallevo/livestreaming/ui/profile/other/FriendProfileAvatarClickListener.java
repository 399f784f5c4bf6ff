/*
 * Click listener for FriendProfileFragment: each click is first handed to VdsAgent.onClick, then
 * the same view goes to fragment.onAvatarClicked.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FriendProfileAvatarClickListener implements View.OnClickListener {

    private final FriendProfileFragment fragment;

    private FriendProfileAvatarClickListener(FriendProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FriendProfileFragment fragment) {
        return new FriendProfileAvatarClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent runs before the fragment handler, so the click is already passed on even if
        // onAvatarClicked throws.
        VdsAgent.onClick(this, view);
        fragment.onAvatarClicked(view);
    }
}

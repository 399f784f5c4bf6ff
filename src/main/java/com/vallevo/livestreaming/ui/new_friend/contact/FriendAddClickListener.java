/*
 * Click listener tied to one adapter and one User, used for the add button on phone-only contact
 * rows. Each click is first reported to VdsAgent and then forwarded to the adapter's
 * onFriendAddClicked, which calls searchCallback.onAddFriend.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.legacy.user.User;

final class FriendAddClickListener implements View.OnClickListener {
    private final ContactNewFriendAdapter adapter;
    private final User user;

    private FriendAddClickListener(ContactNewFriendAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    public static View.OnClickListener create(ContactNewFriendAdapter adapter, User user) {
        return new FriendAddClickListener(adapter, user);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        adapter.onFriendAddClicked(user, view);
    }
}

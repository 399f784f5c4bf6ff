/*
 * Forwards a tap on a friend-list row to the owning adapter. The adapter and the row's user model
 * are captured once, at creation, so each bound row gets its own listener.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.support.annotation.NonNull;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

@SuppressWarnings("WeakerAccess")
final class UserItemClickListener implements View.OnClickListener {
    private final UserInfoModel model;
    private final FriendListAdapter adapter;

    private UserItemClickListener(@NonNull FriendListAdapter adapter, @NonNull UserInfoModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public static View.OnClickListener create(@NonNull FriendListAdapter adapter, @NonNull UserInfoModel model) {
        return new UserItemClickListener(adapter, model);
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // The click is reported to VdsAgent before the adapter acts. The adapter receives the same
        // model and view on every tap.
        adapter.onItemClick(model, v);
    }
}

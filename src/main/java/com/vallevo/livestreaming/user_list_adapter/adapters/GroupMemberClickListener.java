/*
 * Forwards a tap on a group-member row to the adapter that owns it. The adapter, the row's user
 * model and its view holder are captured once, when create builds the listener, and passed back
 * unchanged on every click.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.support.annotation.NonNull;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

@SuppressWarnings("WeakerAccess")
final class GroupMemberClickListener implements View.OnClickListener {
    private final UserInfoModel model;
    private final UserListSelectableAdapter adapter;
    private final UserListSelectableAdapter.GroupMemberVH holder;

    private GroupMemberClickListener(@NonNull UserListSelectableAdapter adapter, @NonNull UserInfoModel model, @NonNull UserListSelectableAdapter.GroupMemberVH holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    public static View.OnClickListener create(@NonNull UserListSelectableAdapter adapter, @NonNull UserInfoModel model, @NonNull UserListSelectableAdapter.GroupMemberVH holder) {
        return new GroupMemberClickListener(adapter, model, holder);
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        // The click is reported to VdsAgent first. Only then does the adapter handle it, so that
        // report comes before any change the adapter makes to the selection.
        VdsAgent.onClick(this, v);
        adapter.onSelectClick(model, holder, v);
    }
}

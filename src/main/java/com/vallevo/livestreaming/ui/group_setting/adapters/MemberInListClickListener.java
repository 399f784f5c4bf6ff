/*
 * Click listener that holds one row's member and its GroupMemberInListAdapter; a tap is reported
 * to VdsAgent and then passed to the adapter's onItemClick with that member. bindItem makes a new
 * one on each bind and replaces the row's earlier listener, so recycled rows never report an old
 * member.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class MemberInListClickListener implements View.OnClickListener {

    private final GroupMemberInListAdapter adapter;
    private final UserInfoModel model;

    private MemberInListClickListener(GroupMemberInListAdapter adapter, UserInfoModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public static View.OnClickListener create(GroupMemberInListAdapter adapter, UserInfoModel model) {
        return new MemberInListClickListener(adapter, model);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        adapter.onItemClick(model, view);
    }
}

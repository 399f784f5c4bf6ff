/*
 * Click listener tied to one member and one GroupMemberInSettingMemberDelegate. A tap on that
 * member's avatar is first reported to VdsAgent, then passed with the member and the view to the
 * delegate's onAvatarClick. A new instance is created on each bind, so a recycled holder always
 * reports the member it currently shows.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class MemberAvatarClickListener implements View.OnClickListener {

    private final GroupMemberInSettingMemberDelegate delegate;
    private final UserInfoModel model;

    private MemberAvatarClickListener(GroupMemberInSettingMemberDelegate delegate, UserInfoModel model) {
        this.delegate = delegate;
        this.model = model;
    }

    public static View.OnClickListener create(GroupMemberInSettingMemberDelegate delegate, UserInfoModel model) {
        return new MemberAvatarClickListener(delegate, model);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        delegate.onAvatarClick(model, view);
    }
}

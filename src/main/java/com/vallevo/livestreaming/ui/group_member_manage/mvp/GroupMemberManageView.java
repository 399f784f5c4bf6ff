/*
 * Defines the callbacks a group member management screen receives: member lists with or without a
 * list of ids, invite success or failure, the ids of removed members, and two limit dialogs.
 */
package com.vallevo.livestreaming.ui.group_member_manage.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

/**
 * G+ 管理的view
 */

public interface GroupMemberManageView extends ProgressView {

    // 显示成员
    void showMembers(List<? extends UserInfoModel> members);

    void showMembersWithIds(List<? extends UserInfoModel> members, List<Long> longs);

    void onInviteSucceeded(long[] user_ids);

    void onInviteFailed();

    /**
     * Called once the members are removed, with their ids.
     */
    void onMembersRemoved(long[] user_ids);

    void showGroupFullDialog();

    void showMemberLimitDialog();
}

package com.vallevo.livestreaming.ui.group_member_manage.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * G+ 的presenter
 */

public interface GroupMemberManagePresenter extends MvpPresenter<GroupMemberManageView> {

    /**
     * Loads the friends together with the ids of the IM group's members.
     */
    void loadFriendsWithMemberIds(String imGroupId);

    void inviteMembers(long[] user_ids, long group_id, String im_group_id);

    /**
     * Loads the members of the IM group.
     */
    void loadGroupMembers(String imGroupId);

    /**
     * Removes the members; takes the same ids as inviteMembers.
     */
    void removeMembers(long[] user_ids, long group_id, String im_group_id);

}

package com.vallevo.livestreaming.ui.group_member_manage.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * G+ 的presenter
 */

public interface GroupMemberManagePresenter extends MvpPresenter<GroupMemberManageView> {

    /**
     * Removes a single member; the batch form below also takes the numeric group id and the IM
     * group id.
     */
    void kickUser(String userId);

    void kickUsers(long[] user_ids, long group_id, String im_group_id);

    /**
     * 解除禁言某个人
     */
    void unbanUser(String userId);

    /**
     * Batch counterpart of unbanUser, taking the same ids as kickUsers.
     */
    void unbanUsers(long[] user_ids, long group_id, String im_group_id);

}

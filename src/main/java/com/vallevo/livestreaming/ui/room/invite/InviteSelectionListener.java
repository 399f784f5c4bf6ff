package com.vallevo.livestreaming.ui.room.invite;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

/**
 * Told by ui.adapters.FriendsAdapter about picks in the invite/remove list (InviteFriendsFragment implements it).
 */
public interface InviteSelectionListener {
    /// 是否还能再选
    boolean canSelectMore();

    void onSelected(UserInfoModel user);

    void onDeselected(UserInfoModel user);

    void onSelectedCountChanged(int size);

    /// 搜索中选中了一人，搜索结束
    void onSelectionCleared();

    /**
     * hasResult true means the list has entries to show; false means the empty state.
     */
    void onEmptyStateChanged(boolean hasResult);
}

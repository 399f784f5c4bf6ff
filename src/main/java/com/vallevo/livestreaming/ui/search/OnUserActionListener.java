/*
 * Receives taps from SearchPeopleAdapter: add-button taps and whole-row taps, each with the row's
 * user.
 */
package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

public interface OnUserActionListener {
    void onAddFriendClick(UserInfoModel user);
    void onUserClick(UserInfoModel user);
}

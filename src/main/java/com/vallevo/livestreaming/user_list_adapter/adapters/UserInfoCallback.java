/*
 * A single shared callback that casts each emitted value to a user model and hands it to the
 * adapter's static handleUserInfo.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class UserInfoCallback implements Action1 {
    private final static UserInfoCallback INSTANCE = new UserInfoCallback();

    private UserInfoCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object userInfoModel) {
        // The cast throws if the emitted value is not a UserInfoModel.
        UserListSelectableAdapter.handleUserInfo((UserInfoModel) userInfoModel);
    }
}

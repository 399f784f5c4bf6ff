/*
 * Rx Action1 forwarding each emitted UserInfoModel to the manager's showWatcherProfile after a
 * cast. Items of another type fail with ClassCastException instead of reaching the manager.
 */
package com.vallevo.livestreaming.ui.room.status;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class ManagerUserInfoAction implements Action1 {
    private final RoomStatusViewManager manager;

    private ManagerUserInfoAction(RoomStatusViewManager manager) {
        this.manager = manager;
    }

    public static Action1 create(RoomStatusViewManager manager) {
        return new ManagerUserInfoAction(manager);
    }

    @Override
    public void call(Object obj) {
        this.manager.showWatcherProfile((UserInfoModel) obj);
    }
}

/*
 * Runnable holding a RoomStatusViewManager and one UserInfoModel, both fixed when create builds
 * it. Running it calls updateWatcher with that model, so the update can be queued and carried out
 * later with the model captured at creation.
 */
package com.vallevo.livestreaming.ui.room.status;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class ManagerUserRunnable implements Runnable {
    private final RoomStatusViewManager manager;
    private final UserInfoModel userInfoModel;

    private ManagerUserRunnable(RoomStatusViewManager manager, UserInfoModel userInfoModel) {
        this.manager = manager;
        this.userInfoModel = userInfoModel;
    }

    public static Runnable create(RoomStatusViewManager manager, UserInfoModel userInfoModel) {
        return new ManagerUserRunnable(manager, userInfoModel);
    }

    @Override
    public void run() {
        this.manager.updateWatcher(this.userInfoModel);
    }
}

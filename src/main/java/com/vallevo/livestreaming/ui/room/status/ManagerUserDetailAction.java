/*
 * Rx Action1 that casts each emitted item to UserInfoModel and passes it to the manager's
 * showWatcherInfo. Any other item type throws ClassCastException at the cast, so the manager is
 * never called with it.
 */
package com.vallevo.livestreaming.ui.room.status;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class ManagerUserDetailAction implements Action1 {
    private final RoomStatusViewManager manager;

    private ManagerUserDetailAction(RoomStatusViewManager manager) {
        this.manager = manager;
    }

    public static Action1 create(RoomStatusViewManager manager) {
        return new ManagerUserDetailAction(manager);
    }

    @Override
    public void call(Object obj) {
        this.manager.showWatcherInfo((UserInfoModel) obj);
    }
}

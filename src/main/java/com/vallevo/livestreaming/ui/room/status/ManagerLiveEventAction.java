/*
 * Rx Action1 that casts each emitted item to LiveStateEvent and hands it to the manager's
 * onScreenTransferAccepted. An item of any other type makes the cast throw ClassCastException
 * before the manager is reached.
 */
package com.vallevo.livestreaming.ui.room.status;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class ManagerLiveEventAction implements Action1 {
    private final RoomStatusViewManager manager;

    private ManagerLiveEventAction(RoomStatusViewManager manager) {
        this.manager = manager;
    }

    public static Action1 create(RoomStatusViewManager manager) {
        return new ManagerLiveEventAction(manager);
    }

    @Override
    public void call(Object obj) {
        this.manager.onScreenTransferAccepted((LiveStateEvent) obj);
    }
}

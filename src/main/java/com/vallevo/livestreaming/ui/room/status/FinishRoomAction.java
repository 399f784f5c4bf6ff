/*
 * Wraps RoomStatusViewManager.finishRoom as an Rx Action0, so a callback that takes no argument
 * can end the room; the private constructor leaves create as the only way to build it.
 */
package com.vallevo.livestreaming.ui.room.status;

import rx.functions.Action0;

final class FinishRoomAction implements Action0 {
    private final RoomStatusViewManager manager;

    private FinishRoomAction(RoomStatusViewManager manager) {
        this.manager = manager;
    }

    public static Action0 create(RoomStatusViewManager manager) {
        return new FinishRoomAction(manager);
    }

    @Override
    public void call() {
        this.manager.finishRoom();
    }
}

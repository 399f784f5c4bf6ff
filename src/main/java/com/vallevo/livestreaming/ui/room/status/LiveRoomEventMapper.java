/*
 * Rx Func1 that casts each item to LiveStateEvent and returns
 * RoomStatusViewManager.isTransferAccepted for it, so an item of another type throws
 * ClassCastException. It holds no state, so getInstance can hand out one shared object.
 */
package com.vallevo.livestreaming.ui.room.status;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Func1;

final class LiveRoomEventMapper implements Func1 {
    private static final LiveRoomEventMapper instance = new LiveRoomEventMapper();

    private LiveRoomEventMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RoomStatusViewManager.isTransferAccepted((LiveStateEvent) obj);
    }
}

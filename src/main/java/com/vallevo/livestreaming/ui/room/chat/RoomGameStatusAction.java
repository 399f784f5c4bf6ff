/*
 * Maps each BcGameStatus to the Observable returned by the presenter's fetchGameStatistic, pairing
 * the status with a room id fixed when the function is created.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.Observable;
import rx.functions.Func1;

final class RoomGameStatusAction implements Func1<BcGameStatus, Observable<?>> {

    private final ChatPresenterImpl presenter;
    /**
     * Captured once, so every call passes this same room id to fetchGameStatistic, whichever
     * status arrives.
     */
    private final long roomId;

    private RoomGameStatusAction(ChatPresenterImpl presenter, long roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    public static Func1<BcGameStatus, Observable<?>> create(ChatPresenterImpl presenter, long roomId) {
        return new RoomGameStatusAction(presenter, roomId);
    }

    @Override
    public Observable<?> call(BcGameStatus bcGameStatus) {
        return presenter.fetchGameStatistic(roomId, bcGameStatus);
    }
}

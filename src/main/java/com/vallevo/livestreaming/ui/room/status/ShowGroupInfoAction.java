package com.vallevo.livestreaming.ui.room.status;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Rx callback that casts each emitted item to Pair and passes it to showGroupInfo; any other
 * item type throws ClassCastException.
 */
final class ShowGroupInfoAction implements Action1 {
    private final RoomStatusViewManager manager;

    private ShowGroupInfoAction(RoomStatusViewManager manager) {
        this.manager = manager;
    }

    /**
     * Raw Action1 and raw Pair: the Pair's element types are not checked here, only where
     * showGroupInfo uses them.
     */
    public static Action1 create(RoomStatusViewManager manager) {
        return new ShowGroupInfoAction(manager);
    }

    @Override
    public void call(Object obj) {
        this.manager.showGroupInfo((Pair) obj);
    }
}

/*
 * Passes each emitted string, together with a room id fixed at creation, to the presenter's
 * showAcceptMessage.
 */
package com.vallevo.livestreaming.ui.room.chat;

import rx.functions.Action1;

final class RoomStringAction implements Action1<String> {

    private final ChatPresenterImpl presenter;
    private final long roomId;

    private RoomStringAction(ChatPresenterImpl presenter, long roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    /**
     * The room id is bound here and cannot change for this instance.
     */
    public static Action1<String> create(ChatPresenterImpl presenter, long roomId) {
        return new RoomStringAction(presenter, roomId);
    }

    @Override
    public void call(String s) {
        presenter.showAcceptMessage(roomId, s);
    }
}

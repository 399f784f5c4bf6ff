/*
 * Calls the presenter's showChallengeMessage with a room id and text captured at creation, plus
 * the string each emission delivers.
 */
package com.vallevo.livestreaming.ui.room.chat;

import rx.functions.Action1;

final class RoomTextAction implements Action1<String> {

    private final ChatPresenterImpl presenter;
    private final long roomId;
    private final String text;

    private RoomTextAction(ChatPresenterImpl presenter, long roomId, String text) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.text = text;
    }

    public static Action1<String> create(ChatPresenterImpl presenter, long roomId, String text) {
        return new RoomTextAction(presenter, roomId, text);
    }

    @Override
    public void call(String s) {
        // The captured text goes second and the emitted string third; swapping them would change
        // what the presenter shows.
        presenter.showChallengeMessage(roomId, text, s);
    }
}

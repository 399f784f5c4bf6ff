/*
 * Forwards each emitted BcGameStatus to the presenter's showGameStarted, letting an RxJava
 * subscription reach the presenter through a named Action1.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Action1;

final class GameStatusAction implements Action1<BcGameStatus> {

    private final ChatPresenterImpl presenter;

    private GameStatusAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance tied to this presenter.
     */
    public static Action1<BcGameStatus> create(ChatPresenterImpl presenter) {
        return new GameStatusAction(presenter);
    }

    @Override
    public void call(BcGameStatus bcGameStatus) {
        presenter.showGameStarted(bcGameStatus);
    }
}

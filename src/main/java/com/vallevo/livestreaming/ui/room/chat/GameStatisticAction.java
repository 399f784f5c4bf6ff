/*
 * Forwards each emitted BcGameStatistic to the presenter's broadcastGameEnd, so an RxJava
 * subscription can call into the presenter through a small named Action1.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatistic;

import rx.functions.Action1;

final class GameStatisticAction implements Action1<BcGameStatistic> {

    private final ChatPresenterImpl presenter;

    private GameStatisticAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new instance bound to the given presenter.
     */
    public static Action1<BcGameStatistic> create(ChatPresenterImpl presenter) {
        return new GameStatisticAction(presenter);
    }

    @Override
    public void call(BcGameStatistic bcGameStatistic) {
        presenter.broadcastGameEnd(bcGameStatistic);
    }
}

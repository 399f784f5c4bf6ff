/*
 * Pairs a GameView captured at creation with each later BcGameStatus emission and passes both to
 * the presenter's sendChallengeResult.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.ui.room.game.model.GameView;

import rx.functions.Action1;

final class GameViewStatusAction implements Action1<BcGameStatus> {

    private final ChatPresenterImpl presenter;
    /**
     * Fixed at construction, so every status this action receives is reported against the same
     * game view, whatever arrives later.
     */
    private final GameView gameView;

    private GameViewStatusAction(ChatPresenterImpl presenter, GameView gameView) {
        this.presenter = presenter;
        this.gameView = gameView;
    }

    public static Action1<BcGameStatus> create(ChatPresenterImpl presenter, GameView gameView) {
        return new GameViewStatusAction(presenter, gameView);
    }

    @Override
    public void call(BcGameStatus status) {
        presenter.sendChallengeResult(gameView, status);
    }
}

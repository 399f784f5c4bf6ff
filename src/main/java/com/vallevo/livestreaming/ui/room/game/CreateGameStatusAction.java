/*
 * Delivers each emitted BcGameStatus to the captured CreateGameDialog's onGameCreated; create
 * makes one per dialog, and the action keeps that dialog reachable for as long as the action
 * itself is referenced.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Action1;

@SuppressWarnings("ALL")
final class CreateGameStatusAction implements Action1<BcGameStatus> {
    private final CreateGameDialog dialog;

    private CreateGameStatusAction(CreateGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(BcGameStatus p1) {
        dialog.onGameCreated(p1);
    }

    public static Action1<BcGameStatus> create(CreateGameDialog dialog) {
        return new CreateGameStatusAction(dialog);
    }
}

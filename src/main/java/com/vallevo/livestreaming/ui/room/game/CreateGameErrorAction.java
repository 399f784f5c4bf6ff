/*
 * A single shared, stateless Action1 that passes every Throwable to the static
 * CreateGameDialog.onCreateGameError; getInstance returns the same object each time since no
 * dialog is captured.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

@SuppressWarnings("ALL")
final class CreateGameErrorAction implements Action1<Throwable> {
    private static final CreateGameErrorAction INSTANCE = new CreateGameErrorAction();

    private CreateGameErrorAction() {
    }

    @Override
    public void call(Throwable p1) {
        CreateGameDialog.onCreateGameError(p1);
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }
}

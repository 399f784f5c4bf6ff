/*
 * Passes each RxJava error to the captured CreateChallengeDialog's handleError; create builds one
 * per dialog for use as a subscription's error callback.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

@SuppressWarnings("ALL")
final class CreateChallengeErrorAction implements Action1<Throwable> {
    private final CreateChallengeDialog dialog;

    private CreateChallengeErrorAction(CreateChallengeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Throwable p1) {
        dialog.handleError(p1);
    }

    public static Action1<Throwable> create(CreateChallengeDialog dialog) {
        return new CreateChallengeErrorAction(dialog);
    }
}

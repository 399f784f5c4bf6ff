/*
 * A raw Func1 that ignores its argument and returns the BcGameStatus captured by create, so a
 * mapping step replaces every emitted item with that one status.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Func1;

@SuppressWarnings("ALL")
final class CreateChallengeStatusFunc implements Func1 {
    private final BcGameStatus status;

    private CreateChallengeStatusFunc(BcGameStatus status) {
        this.status = status;
    }

    @Override
    public Object call(Object p1) {
        return status;
    }

    public static Func1 create(BcGameStatus status) {
        return new CreateChallengeStatusFunc(status);
    }
}

/*
 * Stateless error callback for loadGroup, kept as one shared static instance; each call casts the
 * error to Throwable and passes it to the presenter's static access$2200.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {
    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaidGroupInvitationPresenter.access$2200((Throwable) o);
    }
}

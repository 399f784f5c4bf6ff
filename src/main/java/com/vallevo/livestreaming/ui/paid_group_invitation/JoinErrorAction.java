/*
 * RxJava error callback for the join chain started in sendInvitation; it casts the delivered
 * object to Throwable and passes it to the presenter's handleJoinError, which picks the view
 * reaction by error code.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import rx.functions.Action1;

final class JoinErrorAction implements Action1 {
    private final PaidGroupInvitationPresenter presenter;

    private JoinErrorAction(PaidGroupInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PaidGroupInvitationPresenter presenter) {
        return new JoinErrorAction(presenter);
    }

    @Override
    public void call(Object o1) {
        presenter.handleJoinError((Throwable) o1);
    }
}

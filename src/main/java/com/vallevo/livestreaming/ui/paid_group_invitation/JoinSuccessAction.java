/*
 * Final success callback of the join chain; it passes the emitted value to the presenter's
 * showJoinSuccess, which shows the sent state only while a view is attached.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import rx.functions.Action1;

final class JoinSuccessAction implements Action1 {
    private final PaidGroupInvitationPresenter presenter;

    private JoinSuccessAction(PaidGroupInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PaidGroupInvitationPresenter presenter) {
        return new JoinSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showJoinSuccess(o);
    }
}

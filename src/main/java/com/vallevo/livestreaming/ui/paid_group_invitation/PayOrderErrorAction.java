/*
 * Error callback of createPayOrder; it casts the delivered object to Throwable and passes it to
 * the presenter's handlePayOrderError, which checks the error code before updating the view.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import rx.functions.Action1;

final class PayOrderErrorAction implements Action1 {
    private final PaidGroupInvitationPresenter presenter;

    private PayOrderErrorAction(PaidGroupInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PaidGroupInvitationPresenter presenter) {
        return new PayOrderErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handlePayOrderError((Throwable) o);
    }
}

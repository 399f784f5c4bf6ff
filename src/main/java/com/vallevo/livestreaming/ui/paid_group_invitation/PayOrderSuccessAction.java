/*
 * Success callback of createPayOrder; the emitted value is cast to PayOrder and handed to the
 * presenter's showPayOrder, so the api observable must emit PayOrder values or the cast throws.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;

import rx.functions.Action1;

final class PayOrderSuccessAction implements Action1 {
    private final PaidGroupInvitationPresenter presenter;

    private PayOrderSuccessAction(PaidGroupInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PaidGroupInvitationPresenter presenter) {
        return new PayOrderSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showPayOrder((PayOrder) o);
    }
}

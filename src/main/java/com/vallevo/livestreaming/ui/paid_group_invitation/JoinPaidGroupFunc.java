/*
 * flatMap step of sendInvitation. Once the pay order update emits, it returns the observable from
 * the presenter's requestJoinPaidGroup, built from the captured group, join text and payment id,
 * so the join request starts only after the order update has emitted.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class JoinPaidGroupFunc implements Func1 {
    private final PaidGroupInvitationPresenter presenter;
    private final Group group;
    private final String joinContent;
    private final long paymentId;

    private JoinPaidGroupFunc(PaidGroupInvitationPresenter presenter, Group group, String joinContent, long paymentId) {
        this.presenter = presenter;
        this.group = group;
        this.joinContent = joinContent;
        this.paymentId = paymentId;
    }

    public static Func1 create(PaidGroupInvitationPresenter presenter, Group group, String joinContent, long paymentId) {
        return new JoinPaidGroupFunc(presenter, group, joinContent, paymentId);
    }

    @Override
    public Object call(Object o) {
        return presenter.requestJoinPaidGroup(group, joinContent, paymentId, o);
    }
}

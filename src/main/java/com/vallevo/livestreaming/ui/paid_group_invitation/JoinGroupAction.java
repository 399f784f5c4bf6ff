/*
 * Side-effect step of the join chain: it captures the group and the inviter's id. For each value
 * the paid-group join emits, it calls the presenter's joinImGroup, which ignores that value and
 * sends the chat-group invitation.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class JoinGroupAction implements Action1 {
    private final PaidGroupInvitationPresenter presenter;
    private final Group group;
    /**
     * Id of the user who sent the invitation, passed on as the inviter in the chat-group
     * invitation.
     */
    private final long invitationSenderId;

    private JoinGroupAction(PaidGroupInvitationPresenter presenter, Group group, long invitationSenderId) {
        this.presenter = presenter;
        this.group = group;
        this.invitationSenderId = invitationSenderId;
    }

    public static Action1 create(PaidGroupInvitationPresenter presenter, Group group, long invitationSenderId) {
        return new JoinGroupAction(presenter, group, invitationSenderId);
    }

    @Override
    public void call(Object o) {
        presenter.joinImGroup(group, invitationSenderId, o);
    }
}

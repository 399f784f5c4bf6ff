/*
 * RxJava mapping step that turns each emitted GroupInvitationCode into the result of the
 * presenter's createQrCode. It passes along the int index fixed at creation.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;

import rx.functions.Func1;

final class InvitationCodeFunc implements Func1 {

    private final IMConversationMessagesPresenter presenter;
    /**
     * The index is the same for every emission, so all codes mapped through one instance share it.
     */
    private final int index;

    public static Func1 create(IMConversationMessagesPresenter presenter, int index) {
        return new InvitationCodeFunc(presenter, index);
    }

    private InvitationCodeFunc(IMConversationMessagesPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public Object call(Object value) {
        return presenter.createQrCode(index, (GroupInvitationCode) value);
    }
}

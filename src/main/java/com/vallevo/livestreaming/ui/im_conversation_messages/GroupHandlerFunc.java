/*
 * RxJava mapping step that casts each emitted value to Group and returns whatever the presenter's
 * createInvitationCode builds from it. This continues a stream of groups as the presenter's
 * results.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupHandlerFunc implements Func1 {

    private final IMConversationMessagesPresenter presenter;

    public static Func1 create(IMConversationMessagesPresenter presenter) {
        return new GroupHandlerFunc(presenter);
    }
    private GroupHandlerFunc(IMConversationMessagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object value) {
        // Any value other than a Group fails here with ClassCastException inside the stream.
        return presenter.createInvitationCode((Group) value);
    }
}

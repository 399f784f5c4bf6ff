/*
 * Rx mapping step that replaces each Pair with the result of the presenter's matchesCurrentGroup.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class PairMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;

    private PairMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new mapper on every call, bound to the given presenter.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new PairMapper(iMConversationMessagesPresenter);
    }

    @Override
    public Object call(Object obj) {
        // A non-Pair input throws ClassCastException, and the raw Pair type leaves its contents
        // unchecked.
        return this.presenter.matchesCurrentGroup((Pair) obj);
    }
}

/*
 * Rx callback that forwards each emitted Pair to the presenter's onGroupChange. It keeps only the
 * presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class PairConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private PairConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new PairConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast is to a raw Pair, so the types of its first and second values go unchecked.
        this.presenter.onGroupChange((Pair) obj);
    }
}

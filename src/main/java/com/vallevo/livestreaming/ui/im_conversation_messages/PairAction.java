/*
 * Rx callback that forwards each emitted Pair to the presenter's onLuckyMoneyAmount. It holds only
 * the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class PairAction implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private PairAction(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new action on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new PairAction(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast is to a raw Pair, so its two element types are not checked here.
        this.presenter.onLuckyMoneyAmount((Pair) obj);
    }
}

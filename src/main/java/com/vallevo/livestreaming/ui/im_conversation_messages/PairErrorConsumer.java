/*
 * Rx error callback that reports a Throwable to the presenter's onUserInfoError. With it goes the
 * Pair captured at creation, tying every error from this instance to that one pair.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class PairErrorConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Held by reference as given and sent as the first argument.
     */
    private final Pair pair;

    private PairErrorConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter, Pair pair) {
        this.presenter = iMConversationMessagesPresenter;
        this.pair = pair;
    }

    /**
     * Each call yields a separate consumer for the supplied pair.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, Pair pair) {
        return new PairErrorConsumer(iMConversationMessagesPresenter, pair);
    }

    @Override
    public void call(Object obj) {
        // The captured pair goes first and the incoming Throwable second.
        this.presenter.onUserInfoError(this.pair, (Throwable) obj);
    }
}

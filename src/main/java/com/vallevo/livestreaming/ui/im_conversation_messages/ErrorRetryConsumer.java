/*
 * Rx error callback that passes a Throwable to the presenter's onPlaybackError. It adds the String
 * and long captured at creation, so every error this instance handles carries those same two
 * values.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class ErrorRetryConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Set once in the constructor and sent unchanged as the first argument.
     */
    private final String str;
    /**
     * Set once in the constructor and sent unchanged as the second argument.
     */
    private final long number;

    private ErrorRetryConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter, String str, long number) {
        this.presenter = iMConversationMessagesPresenter;
        this.str = str;
        this.number = number;
    }

    /**
     * Each call yields a separate consumer holding its own pair of values.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, String str, long number) {
        return new ErrorRetryConsumer(iMConversationMessagesPresenter, str, number);
    }

    @Override
    public void call(Object obj) {
        // The captured values go first and the incoming Throwable last.
        this.presenter.onPlaybackError(this.str, this.number, (Throwable) obj);
    }
}

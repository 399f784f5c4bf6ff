/*
 * Callable that runs the presenter's clearConversation and returns its result when invoked.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.concurrent.Callable;

final class ResultCallable implements Callable {
    private final IMConversationMessagesPresenter presenter;

    private ResultCallable(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new callable on every call, bound to the given presenter.
     */
    public static Callable create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ResultCallable(iMConversationMessagesPresenter);
    }

    @Override
    public Object call() throws Exception {
        // Because call declares Exception, any exception clearConversation throws propagates to
        // the caller unchanged.
        return this.presenter.clearConversation();
    }
}

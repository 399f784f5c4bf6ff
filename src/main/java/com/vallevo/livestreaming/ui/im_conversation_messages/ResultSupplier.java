/*
 * Rx Func0 that produces the value of the presenter's checkCacheExists each time it is invoked.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Func0;

final class ResultSupplier implements Func0 {
    private final IMConversationMessagesPresenter presenter;

    private ResultSupplier(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh supplier on every call, bound to the given presenter.
     */
    public static Func0 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ResultSupplier(iMConversationMessagesPresenter);
    }

    @Override
    public Object call() {
        // The presenter is queried again on every invocation; no result is stored here.
        return this.presenter.checkCacheExists();
    }
}

/*
 * Stateless Rx mapper that converts each UserVerifyStatus through the static presenter method
 * toVerifyStatus.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;

import rx.functions.Func1;

final class VerifyStatusMapper implements Func1 {
    /**
     * A single shared instance suffices since no fields are kept.
     */
    private static final VerifyStatusMapper instance = new VerifyStatusMapper();

    private VerifyStatusMapper() {
    }

    /**
     * Returns that same instance on every call.
     */
    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-UserVerifyStatus input throws ClassCastException here.
        return IMConversationMessagesPresenter.toVerifyStatus((UserVerifyStatus) obj);
    }
}

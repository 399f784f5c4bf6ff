/*
 * Stateless Rx mapper that converts each EMMessage through the static presenter method
 * toMessageKey.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.hyphenate.chat.EMMessage;

import rx.functions.Func1;

final class MessageKeyMapper implements Func1 {
    /**
     * One shared instance is enough because the mapper keeps no state.
     */
    private static final MessageKeyMapper instance = new MessageKeyMapper();

    private MessageKeyMapper() {
    }

    /**
     * Returns that same instance on every call.
     */
    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return IMConversationMessagesPresenter.toMessageKey((EMMessage) obj);
    }
}

/*
 * RxJava consumer that casts each emitted value to a support-library Pair and passes it to the
 * fragment's showGroupTitle. Any other value type fails with ClassCastException.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class PairSubscriber implements Action1 {
    private final IMConversationMessagesFragment fragment;

    private PairSubscriber(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IMConversationMessagesFragment fragment) {
        return new PairSubscriber(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showGroupTitle((android.support.v4.util.Pair) value);
    }
}

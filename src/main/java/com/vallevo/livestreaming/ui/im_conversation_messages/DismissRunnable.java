/*
 * Runnable that, when run, asks the fragment to refresh its messages. Each create call builds a
 * new instance that holds the fragment reference until it is discarded.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

final class DismissRunnable implements Runnable {
    private final IMConversationMessagesFragment fragment;

    public static Runnable create(IMConversationMessagesFragment fragment) {
        return new DismissRunnable(fragment);
    }
    private DismissRunnable(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshMessages();
    }
}

/*
 * Runnable that, when run, calls the fragment's scrollToTop and nothing else. Each create call
 * returns a new instance holding the fragment.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

final class ShowMessagesRunnable implements Runnable {
    private final IMConversationMessagesFragment fragment;

    private ShowMessagesRunnable(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(IMConversationMessagesFragment fragment) {
        return new ShowMessagesRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.scrollToTop();
    }
}

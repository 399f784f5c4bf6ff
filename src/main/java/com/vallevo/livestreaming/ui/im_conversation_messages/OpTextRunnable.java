/*
 * Runnable that calls the fragment's opText when run, so that action can be handed to anything
 * that accepts a Runnable.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

final class OpTextRunnable implements Runnable {

    private final IMConversationMessagesFragment fragment;

    private OpTextRunnable(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(IMConversationMessagesFragment fragment) {
        return new OpTextRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.opText();
    }
}

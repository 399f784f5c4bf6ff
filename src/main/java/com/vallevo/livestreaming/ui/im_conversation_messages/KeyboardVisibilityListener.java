package com.vallevo.livestreaming.ui.im_conversation_messages;

/**
 * Maps the keyboard visibility callback to the visibility of the operations panel. The visible
 * flag is passed through unchanged.
 */
final class KeyboardVisibilityListener implements net.a.a.a.d_2 {
    private final IMConversationMessagesFragment fragment;

    private KeyboardVisibilityListener(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static net.a.a.a.d_2 create(IMConversationMessagesFragment fragment) {
        return new KeyboardVisibilityListener(fragment);
    }

    @Override
    public void a(boolean visible) {
        fragment.setOpsVisible(visible);
    }
}

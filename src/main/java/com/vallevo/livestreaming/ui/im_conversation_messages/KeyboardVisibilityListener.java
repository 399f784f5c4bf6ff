/*
 * Listens for soft keyboard show and hide events and passes the new state straight to the
 * fragment's setOpsVisible. The fragment gets true when the keyboard opens and false when it
 * closes.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

final class KeyboardVisibilityListener implements net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
    private final IMConversationMessagesFragment fragment;

    private KeyboardVisibilityListener(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener create(IMConversationMessagesFragment fragment) {
        return new KeyboardVisibilityListener(fragment);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        fragment.setOpsVisible(visible);
    }
}

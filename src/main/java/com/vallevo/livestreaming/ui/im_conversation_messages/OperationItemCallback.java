/*
 * List-selection callback for a MaterialDialog. When an item is chosen, it passes the
 * BroadcastMessage captured at creation to the fragment's onPlaybackOption, along with the dialog,
 * the item view, its position and its text. The callback only supplies the message; what each item
 * does is left to the fragment.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

final class OperationItemCallback implements MaterialDialog.ListCallback {
    private final IMConversationMessagesFragment fragment;
    /**
     * Fixed at creation, so each list dialog needs its own callback bound to its message.
     */
    private final BroadcastMessage operation;

    private OperationItemCallback(IMConversationMessagesFragment fragment, BroadcastMessage operation) {
        this.fragment = fragment;
        this.operation = operation;
    }

    public static MaterialDialog.ListCallback create(IMConversationMessagesFragment fragment, BroadcastMessage operation) {
        return new OperationItemCallback(fragment, operation);
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        fragment.onPlaybackOption(operation, dialog, itemView, position, text);
    }
}

/*
 * Dialog button callback that holds a title string and a group id fixed at creation. On a press,
 * it passes them with the dialog and the pressed action to the fragment's onDeleteBcConfirmed.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class TextInputCallback implements MaterialDialog.SingleButtonCallback {
    private final IMConversationMessagesFragment fragment;
    private final String title;
    /**
     * Passed on unchanged; this callback does no checking of either value.
     */
    private final long groupId;

    private TextInputCallback(IMConversationMessagesFragment fragment, String title, long groupId) {
        this.fragment = fragment;
        this.title = title;
        this.groupId = groupId;
    }

    public static MaterialDialog.SingleButtonCallback create(IMConversationMessagesFragment fragment, String title, long groupId) {
        return new TextInputCallback(fragment, title, groupId);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.onDeleteBcConfirmed(title, groupId, dialog, which);
    }
}

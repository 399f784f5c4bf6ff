package com.vallevo.livestreaming.ui.dialog;

import android.view.LayoutInflater;

/**
 * The verify message input under the name the contact list uses.
 */
public class MessageInputView extends VerifyMessageDialog {

    /**
     * Adds no behaviour; the default message goes straight to VerifyMessageDialog.
     */
    public MessageInputView(LayoutInflater inflater, String defaultMessage) {
        super(inflater, defaultMessage);
    }
}

package com.vallevo.livestreaming.ui.dialog;

import android.view.LayoutInflater;

/**
 * The verify message input under the name the new-friend list uses; getText() reads the edited
 * message.
 */
public class InputDialogView extends VerifyMessageDialog {

    public InputDialogView(LayoutInflater inflater, String defaultMessage) {
        super(inflater, defaultMessage);
    }

    /**
     * Returns exactly getMessage(), so both names read the same edited message.
     */
    public String getText() {
        return getMessage();
    }
}

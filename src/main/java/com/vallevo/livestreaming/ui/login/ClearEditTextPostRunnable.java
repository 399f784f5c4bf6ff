/*
 * Wraps a ClearableEditText in a Runnable whose run calls focusAndShowKeyboard, so the focus and
 * keyboard request happens when the runnable is executed rather than when create is called.
 */
package com.vallevo.livestreaming.ui.login;

import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;

final class ClearEditTextPostRunnable implements Runnable {

    private final ClearableEditText editText;

    private ClearEditTextPostRunnable(ClearableEditText editText) {
        this.editText = editText;
    }

    public static Runnable create(ClearableEditText editText) {
        return new ClearEditTextPostRunnable(editText);
    }

    @Override
    public void run() {
        editText.focusAndShowKeyboard();
    }
}

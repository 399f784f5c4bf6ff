package com.vallevo.livestreaming.ui.login;

import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;

/**
 * Deferred task that calls focusAndShowKeyboard() on the held edit text when run.
 */
final class ClearEditTextRunnable implements Runnable {

    private final ClearableEditText editText;

    private ClearEditTextRunnable(ClearableEditText editText) {
        this.editText = editText;
    }

    public static Runnable create(ClearableEditText editText) {
        return new ClearEditTextRunnable(editText);
    }

    @Override
    public void run() {
        editText.focusAndShowKeyboard();
    }
}

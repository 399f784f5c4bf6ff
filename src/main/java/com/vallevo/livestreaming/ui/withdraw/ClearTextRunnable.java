/*
 * A Runnable that, when run, focuses the wrapped ClearableEditText and shows the soft keyboard;
 * create returns it typed as a plain Runnable.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;


final class ClearTextRunnable implements Runnable {
  private final ClearableEditText editText;

  private ClearTextRunnable(ClearableEditText editText) {
    this.editText = editText;
  }

  public static Runnable create(ClearableEditText editText) {
    return new ClearTextRunnable(editText);
  }

  @Override
  public void run() {
    editText.focusAndShowKeyboard();
  }
}

package com.vallevo.livestreaming.ui.edit_info;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Runnable that reruns the fragment's signature layout update, so it can be posted for later.
 */
final class EditSelfInfoRunnable implements Runnable {
  private final EditSelfInfoFragment fragment;

  private EditSelfInfoRunnable(EditSelfInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(EditSelfInfoFragment fragment) {
    return new EditSelfInfoRunnable(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void run() {
    fragment.updateSignatureLayout();
  }
}

/*
 * Runnable that, when run, calls updateSignatureLayout on the fragment it was created with; create
 * returns it typed as a plain Runnable.
 */
package com.vallevo.livestreaming.ui.edit_info;


final class EditSelfInfoRunnable implements Runnable {
  private final EditSelfInfoFragment fragment;

  private EditSelfInfoRunnable(EditSelfInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(EditSelfInfoFragment fragment) {
    return new EditSelfInfoRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.updateSignatureLayout();
  }
}

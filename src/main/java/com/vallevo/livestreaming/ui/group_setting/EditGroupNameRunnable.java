/*
 * Wraps a call to clearInput on one EditGroupNameFragment as a Runnable; each run clears that
 * fragment's input again.
 */
package com.vallevo.livestreaming.ui.group_setting;

final class EditGroupNameRunnable implements Runnable {
  private final EditGroupNameFragment fragment;

  private EditGroupNameRunnable(EditGroupNameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(EditGroupNameFragment fragment) {
    return new EditGroupNameRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.clearInput();
  }
}

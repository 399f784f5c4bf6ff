/*
 * Runnable that asks the given fragment to show the keyboard; the fragment posts it with a delay
 * from scheduleKeyboard.
 */
package com.vallevo.livestreaming.ui.create_group;


final class CreateGroupFragmentFocusRunnable implements Runnable {
  private final CreateGroupFragment fragment;

  private CreateGroupFragmentFocusRunnable(CreateGroupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.showKeyboard();
  }

  public static Runnable create(CreateGroupFragment fragment) {
    return new CreateGroupFragmentFocusRunnable(fragment);
  }
}

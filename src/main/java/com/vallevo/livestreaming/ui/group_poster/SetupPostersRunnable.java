/*
 * Defers GroupPosterFragment.setupPosterPages to a later turn of the message queue; bindViews
 * posts it on the pager with a 100 ms delay.
 */
package com.vallevo.livestreaming.ui.group_poster;

final class SetupPostersRunnable implements Runnable {
  private final GroupPosterFragment fragment;

  private SetupPostersRunnable(GroupPosterFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(GroupPosterFragment fragment) {
    return new SetupPostersRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.setupPosterPages();
  }
}

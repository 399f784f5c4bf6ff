/*
 * Runnable that calls HomeActivity.resetExitPending when run, holding a reference to the activity
 * until it executes or is dropped.
 */
package com.vallevo.livestreaming.ui.home;

final class HomeActivityRunnable implements Runnable {
  private final HomeActivity activity;

  private HomeActivityRunnable(HomeActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(HomeActivity activity) {
    return new HomeActivityRunnable(activity);
  }

  @Override
  public void run() {
        activity.resetExitPending();
  }
}

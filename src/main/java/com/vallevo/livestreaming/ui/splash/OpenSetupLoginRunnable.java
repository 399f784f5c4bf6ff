/*
 * Deferred step queued through postOrRun for users with no username: opens the login screen with
 * the builder flag true, then finishes SplashActivity.
 */
package com.vallevo.livestreaming.ui.splash;

final class OpenSetupLoginRunnable implements Runnable {
  private final SplashActivity activity;

  private OpenSetupLoginRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity activity) {
    return new OpenSetupLoginRunnable(activity);
  }

  @Override
  public void run() {
    activity.openSetupLogin();
  }
}

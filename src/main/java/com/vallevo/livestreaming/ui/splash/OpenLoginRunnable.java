/*
 * Deferred step queued through postOrRun that opens the login screen with the builder flag false
 * and finishes SplashActivity.
 */
package com.vallevo.livestreaming.ui.splash;

final class OpenLoginRunnable implements Runnable {
  private final SplashActivity activity;

  private OpenLoginRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity activity) {
    return new OpenLoginRunnable(activity);
  }

  @Override
  public void run() {
    activity.openLoginScreen();
  }
}

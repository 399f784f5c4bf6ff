/*
 * Deferred step queued through postOrRun that makes SplashActivity hand its launch intent to the
 * presenter for routing.
 */
package com.vallevo.livestreaming.ui.splash;

final class HandleIntentRunnable implements Runnable {
  private final SplashActivity activity;

  private HandleIntentRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity activity) {
    return new HandleIntentRunnable(activity);
  }

  @Override
  public void run() {
    activity.dispatchIntent();
  }
}

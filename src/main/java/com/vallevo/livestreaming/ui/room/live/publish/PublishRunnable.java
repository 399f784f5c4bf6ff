/*
 * Runnable whose only action is to show the fragment's camera error dialog on whatever thread runs
 * it.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

final class PublishRunnable implements Runnable {
  private final LivePublishFragment fragment;

  private PublishRunnable(LivePublishFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LivePublishFragment fragment) {
    return new PublishRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.showCameraErrorDialog();
  }
}

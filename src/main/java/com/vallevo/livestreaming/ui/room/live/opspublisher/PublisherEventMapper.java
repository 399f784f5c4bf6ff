/*
 * A stateless Func1 that casts each item to LiveStateEvent and returns the result of the static
 * PublisherOpsFragment.mapLiveStateEvent unchanged.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import rx.functions.Func1;

final class PublisherEventMapper implements Func1 {
  /**
   * It holds no fragment reference, so one eagerly created instance serves every caller.
   */
  private static final PublisherEventMapper INSTANCE = new PublisherEventMapper();

  private PublisherEventMapper() {
  }

  @Override()
  public java.lang.Object call(java.lang.Object object) {
    return PublisherOpsFragment.mapLiveStateEvent((com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent) object);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}

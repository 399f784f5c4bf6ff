/*
 * Adapts an RxJava Action1 callback to PublisherOpsFragment: create wraps one fragment, and each
 * emitted item is passed to that fragment's onEmotionClick.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import rx.functions.Action1;

final class EmotionClickConsumer implements Action1 {
  private final PublisherOpsFragment presenter;

  private EmotionClickConsumer(PublisherOpsFragment presenter) {
    this.presenter = presenter;
  }

  @Override()
  public void call(java.lang.Object object) {
    // A null item casts to Void without error; any non-null item throws ClassCastException here.
    presenter.onEmotionClick((java.lang.Void) object);
  }

  public static Action1 create(PublisherOpsFragment presenter) {
    return new EmotionClickConsumer(presenter);
  }
}

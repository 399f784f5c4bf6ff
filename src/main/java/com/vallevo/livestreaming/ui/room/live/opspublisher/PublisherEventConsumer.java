/*
 * Adapts an RxJava Action1 to PublisherOpsFragment: create binds one fragment, and each emitted
 * item is cast to LiveStateEvent and passed to onLiveStatusChanged.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import rx.functions.Action1;

final class PublisherEventConsumer implements Action1 {
  private final PublisherOpsFragment presenter;

  private PublisherEventConsumer(PublisherOpsFragment presenter) {
    this.presenter = presenter;
  }

  @Override()
  public void call(java.lang.Object object) {
    // An item of any other type throws ClassCastException here, before the fragment sees it.
    presenter.onLiveStatusChanged((com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent) object);
  }

  public static Action1 create(PublisherOpsFragment presenter) {
    return new PublisherEventConsumer(presenter);
  }
}

/*
 * RxJava Action1 that forwards each emitted item, cast to LiveStateEvent, to the held fragment's
 * handleLiveState. An item of another type throws ClassCastException at the cast.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class FeedAction implements Action1 {

  private final TransferringFragment fragment;

  private FeedAction(TransferringFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TransferringFragment fragment) {
    return new FeedAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.handleLiveState((LiveStateEvent) o);
  }
}

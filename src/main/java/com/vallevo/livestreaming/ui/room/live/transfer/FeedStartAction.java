/*
 * RxJava Action1 bound to one fragment. Each emitted item is cast to LiveStateEvent and handed to
 * handleFeedStart, so the subscription calls back into that fragment instance.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class FeedStartAction implements Action1 {

  private final TransferringFragment fragment;

  private FeedStartAction(TransferringFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TransferringFragment fragment) {
    return new FeedStartAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.handleFeedStart((LiveStateEvent) o);
  }
}

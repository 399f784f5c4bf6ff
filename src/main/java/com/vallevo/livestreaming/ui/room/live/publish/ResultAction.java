/*
 * Rx callback that casts each emitted item to LiveStateEvent and forwards it to
 * LivePublishFragment2's live-event handler; each instance serves one fragment.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class ResultAction implements Action1 {
  private final LivePublishFragment2 fragment;

  private ResultAction(LivePublishFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LivePublishFragment2 fragment) {
    return new ResultAction(fragment);
  }

  @Override
  public void call(Object event) {
    fragment.onLiveEvent((LiveStateEvent)event);
  }
}

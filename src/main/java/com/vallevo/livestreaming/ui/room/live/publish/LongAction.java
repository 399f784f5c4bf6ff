/*
 * Rx callback that casts each emitted value to Long and hands it to the fragment's presenter-ready
 * handler.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.Action1;

final class LongAction implements Action1 {
  private final LivePublishFragment fragment;

  private LongAction(LivePublishFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LivePublishFragment fragment) {
    return new LongAction(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.onPresenterReady((Long) value);
  }
}

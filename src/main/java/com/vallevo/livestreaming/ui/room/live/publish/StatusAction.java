/*
 * Rx callback that casts each emission to TransferState and passes it to the fragment's
 * stream-event handler, one fragment per instance.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class StatusAction implements Action1 {
  private final LivePublishFragment fragment;

  private StatusAction(LivePublishFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LivePublishFragment fragment) {
    return new StatusAction(fragment);
  }

  @Override
  public void call(Object state) {
    fragment.onStreamEvent((TransferState)state);
  }
}

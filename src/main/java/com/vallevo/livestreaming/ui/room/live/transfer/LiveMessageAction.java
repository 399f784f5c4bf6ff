/*
 * RxJava Action1 tied to one fragment that casts each emitted item to TransferState and hands it
 * to handleLiveMessage. Items of any other type fail the cast with ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class LiveMessageAction implements Action1 {

  private final TransferringFragment fragment;

  private LiveMessageAction(TransferringFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TransferringFragment fragment) {
    return new LiveMessageAction(fragment);
  }

  @Override
  public void call(Object o1) {
    fragment.handleLiveMessage((TransferState) o1);
  }
}

/*
 * RxJava Action1 that casts each emitted item to Long and passes it to the held fragment's
 * handleUid. Items of other types throw ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import rx.functions.Action1;

final class UidAction implements Action1 {

  private final TransferringFragment fragment;

  private UidAction(TransferringFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TransferringFragment fragment) {
    return new UidAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.handleUid((java.lang.Long) o);
  }
}

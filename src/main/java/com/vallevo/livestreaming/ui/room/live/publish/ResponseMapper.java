/*
 * Stateless singleton Rx mapper that turns a TransferState into a Boolean, true only when its
 * state code equals 103; any other object type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Func1;

final class ResponseMapper implements Func1 {
  private static final ResponseMapper INSTANCE = new ResponseMapper();

  private ResponseMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object state) {
    return ((TransferState) state).getState() == 103;
  }
}

/*
 * A Func1 bound to one PublisherOpsFragment. Each item is cast to WsMessage and replaced by the
 * fragment's shouldShowLuckyMoneyGuide result, so a stream of messages becomes a stream of those
 * results.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Func1;

final class WsMessageMapper implements Func1 {
  private final PublisherOpsFragment presenter;

  private WsMessageMapper(PublisherOpsFragment presenter) {
    this.presenter = presenter;
  }

  @Override()
  public java.lang.Object call(java.lang.Object object) {
    // Because call returns Object, a primitive result from the fragment is autoboxed on the way
    // out.
    return presenter.shouldShowLuckyMoneyGuide((WsMessage) object);
  }

  public static Func1 create(PublisherOpsFragment presenter) {
    return new WsMessageMapper(presenter);
  }
}

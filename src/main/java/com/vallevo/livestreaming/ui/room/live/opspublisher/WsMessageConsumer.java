/*
 * Adapts an RxJava Action1 to PublisherOpsFragment: create binds one fragment, and each emitted
 * item is cast to WsMessage and passed to onSyncMessage.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

final class WsMessageConsumer implements Action1 {
  private final PublisherOpsFragment presenter;

  private WsMessageConsumer(PublisherOpsFragment presenter) {
    this.presenter = presenter;
  }

  @Override()
  public void call(java.lang.Object object) {
    // An item that is not a WsMessage throws ClassCastException here, before the fragment sees it.
    presenter.onSyncMessage((WsMessage) object);
  }

  public static Action1 create(PublisherOpsFragment presenter) {
    return new WsMessageConsumer(presenter);
  }
}

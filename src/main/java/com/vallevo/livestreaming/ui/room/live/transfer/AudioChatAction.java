/*
 * Adapts an RxJava Action1 so that each emitted item is cast to BcPublisherFeed and passed to the
 * presenter's sendAudioChatMessage. The live ID and user ID passed along are fixed at creation. An
 * item of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.functions.Action1;

final class AudioChatAction implements Action1 {

  private final TransferPresenter presenter;

  private final long liveId;

  private final long uid;

  private AudioChatAction(TransferPresenter presenter, long liveId, long uid) {
    this.presenter = presenter;
    this.liveId = liveId;
    this.uid = uid;
  }

  public static Action1 create(TransferPresenter presenter, long liveId, long uid) {
    return new AudioChatAction(presenter, liveId, uid);
  }

  @Override
  public void call(Object o) {
    presenter.sendAudioChatMessage(liveId, uid, (BcPublisherFeed) o);
  }
}

/*
 * RxJava Action1 that casts each emitted item to BcPublisherFeed and passes it to the presenter's
 * showPublisherFeed. That method forwards the feed to the view only while one is attached.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.functions.Action1;

final class PublisherFeedAction implements Action1 {

  private final TransferPresenter presenter;

  private PublisherFeedAction(TransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TransferPresenter presenter) {
    return new PublisherFeedAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showPublisherFeed((BcPublisherFeed) o);
  }
}

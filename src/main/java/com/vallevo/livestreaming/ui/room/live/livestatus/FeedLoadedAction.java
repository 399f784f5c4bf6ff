/*
 * Adapts an RxJava success callback to the presenter: it keeps the ScreenTransferEvent that
 * started the request and passes it to onFeedLoaded with the loaded BcPublisherFeed. The failure
 * path is handled elsewhere.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferEvent;

import rx.functions.Action1;

/**
 * Carries the ScreenTransferEvent from loadRoom into the success callback.
 */
final class FeedLoadedAction implements Action1<BcPublisherFeed> {
    private final LiveStatusPresenter presenter;
    private final ScreenTransferEvent transferEvent;

    private FeedLoadedAction(LiveStatusPresenter presenter, ScreenTransferEvent transferEvent) {
        this.presenter = presenter;
        this.transferEvent = transferEvent;
    }

    public static Action1<BcPublisherFeed> create(LiveStatusPresenter presenter, ScreenTransferEvent transferEvent) {
        return new FeedLoadedAction(presenter, transferEvent);
    }

    /**
     * Runs on whatever thread the subscription delivers on. loadRoom observes on the Android main
     * thread, so the presenter's view call happens there.
     */
    @Override
    public void call(BcPublisherFeed bcPublisherFeed) {
        presenter.onFeedLoaded(transferEvent, bcPublisherFeed);
    }
}

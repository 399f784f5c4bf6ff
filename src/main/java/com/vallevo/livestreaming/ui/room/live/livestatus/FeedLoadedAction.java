package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferEvent;

import rx.functions.Action1;

/**
 * Carries the ScreenTransferEvent from loadRoom into the success callback. The field named feed
 * holds that event, not a BcPublisherFeed.
 */
final class FeedLoadedAction implements Action1<BcPublisherFeed> {
    private final LiveStatusPresenter presenter;
    private final ScreenTransferEvent feed;

    private FeedLoadedAction(LiveStatusPresenter presenter, ScreenTransferEvent feed) {
        this.presenter = presenter;
        this.feed = feed;
    }

    public static Action1<BcPublisherFeed> create(LiveStatusPresenter presenter, ScreenTransferEvent feed) {
        return new FeedLoadedAction(presenter, feed);
    }

    @Override
    public void call(BcPublisherFeed bcPublisherFeed) {
        presenter.onFeedLoaded(feed, bcPublisherFeed);
    }
}

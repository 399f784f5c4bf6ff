/*
 * Adapts an Rx Action1 callback to PublisherOpsPresenter: it casts each emitted item to
 * BcPublisherFeed and passes it to onFeedUpdated.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.functions.Action1;

final class FeedAction implements Action1 {
    private final PublisherOpsPresenter presenter;

    private FeedAction(PublisherOpsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(PublisherOpsPresenter presenter) {
        return new FeedAction(presenter);
    }

    @Override
    public void call(Object o) {
        // Any item that is not a BcPublisherFeed fails here with a ClassCastException.
        presenter.onFeedUpdated((BcPublisherFeed) o);
    }
}

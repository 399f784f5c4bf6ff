/*
 * Success callback of the start-live subscription, run on the main thread. It hands each (feed,
 * target id) pair to the presenter, which splits the pair and passes both parts to the view.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.functions.Action1;

final class ShowFeedAction implements Action1<Pair<BcPublisherFeed, String>> {
    private final StartLivePresenter presenter;

    private ShowFeedAction(StartLivePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Pair<BcPublisherFeed, String>> create(StartLivePresenter presenter) {
        return new ShowFeedAction(presenter);
    }

    @Override
    public void call(Pair<BcPublisherFeed, String> feedStringPair) {
        presenter.showFeed(feedStringPair);
    }
}

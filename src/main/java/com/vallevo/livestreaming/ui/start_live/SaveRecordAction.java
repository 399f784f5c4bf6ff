/*
 * Side-effect step attached with doOnNext before the feed is shown. The live mode is fixed when it
 * is built: 1 on the P2P path, 2 on the group path. Each (feed, target id) pair goes to the
 * presenter to send a broadcast record, and this happens before the hop to the main thread.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.functions.Action1;

final class SaveRecordAction implements Action1<Pair<BcPublisherFeed, String>> {
    private final StartLivePresenter presenter;
    private final int liveMode;

    private SaveRecordAction(StartLivePresenter presenter, int liveMode) {
        this.presenter = presenter;
        this.liveMode = liveMode;
    }

    public static Action1<Pair<BcPublisherFeed, String>> create(StartLivePresenter presenter, int liveMode) {
        return new SaveRecordAction(presenter, liveMode);
    }

    @Override
    public void call(Pair<BcPublisherFeed, String> bcPublisherFeedStringPair) {
        presenter.saveRecord(liveMode, bcPublisherFeedStringPair);
    }
}

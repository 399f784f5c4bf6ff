/*
 * Chains a second request after group-live creation: for each created feed, it asks the presenter
 * to load the group with the fixed id. The result is an Observable of (feed, IM group id) pairs.
 * Because it runs inside flatMap, a failed group lookup becomes an error of the whole start-live
 * stream.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.Observable;
import rx.functions.Func1;

final class GroupFeedFunction implements Func1<BcPublisherFeed, Observable<Pair<BcPublisherFeed, String>>> {
    private final StartLivePresenter presenter;
    private final long groupId;

    private GroupFeedFunction(StartLivePresenter presenter, long groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    public static Func1<BcPublisherFeed, Observable<Pair<BcPublisherFeed, String>>> create(StartLivePresenter presenter, long groupId) {
        return new GroupFeedFunction(presenter, groupId);
    }

    @Override
    public Observable<Pair<BcPublisherFeed, String>> call(BcPublisherFeed bcPublisherFeed) {
        return presenter.getGroupFeed(groupId, bcPublisherFeed);
    }
}

/*
 * Adapts P2P-live creation to an RxJava Func1 for use in flatMap, with the presenter, id,
 * visibility flag and title fixed when it is built. Each emitted cover URL string is passed last
 * to the presenter's P2P call. launchStream supplies its liveType value in the liveId slot.
 */
package com.vallevo.livestreaming.ui.start_live;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.Observable;
import rx.functions.Func1;

final class CreateP2PLiveFunction implements Func1<String, Observable<BcPublisherFeed>> {
    private final StartLivePresenter presenter;
    private final long liveId;
    private final boolean isPublic;
    private final String liveTitle;

    private CreateP2PLiveFunction(StartLivePresenter presenter, long liveId, boolean isPublic, String liveTitle) {
        this.presenter = presenter;
        this.liveId = liveId;
        this.isPublic = isPublic;
        this.liveTitle = liveTitle;
    }

    public static Func1<String, Observable<BcPublisherFeed>> create(StartLivePresenter presenter, long liveId, boolean isPublic, String liveTitle) {
        return new CreateP2PLiveFunction(presenter, liveId, isPublic, liveTitle);
    }

    @Override
    public Observable<BcPublisherFeed> call(String s) {
        return presenter.createP2PLive(liveId, isPublic, liveTitle, s);
    }
}

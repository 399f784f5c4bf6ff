package com.vallevo.livestreaming.ui.start_live.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

public interface StartLiveView extends MvpView {

    void showProgress();

    void showFeed(BcPublisherFeed feed, String title);

    void showFeedError(BcPublisherFeed feed, String message);

    void setLiveButtonEnabled(boolean enabled);

    void showStartForbidden();

    void onStartSucceeded();

    void finishView();

    void showStartFailed();
}

package com.vallevo.livestreaming.ui.home.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.xiaomi.market.sdk.UpdateResponse;

/**
 * Badges of the home tabs and the update prompt.
 */
public interface HomeView extends MvpView {

    void showTabBadge(int messageCount, int friendCount);

    void showMessageCount(int messageCount);

    void showFriendCount(int friendCount);

    void showUpdateInfo(UpdateResponse response);
}

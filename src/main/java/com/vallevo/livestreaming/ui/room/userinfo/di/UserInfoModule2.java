package com.vallevo.livestreaming.ui.room.userinfo.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.FriendRequestView;

@Module
public class UserInfoModule2 {

    /**
     * The presenter is bound as the FriendRequestView, so injecting FriendRequestView yields the
     * same dialog presenter.
     */
    @Provides
    FriendRequestView provideUserInfo(UserInfoDialogPresenter presenter) {
        return presenter;
    }
}

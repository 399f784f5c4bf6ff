package com.vallevo.livestreaming.ui.room.userinfo.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoPresenter;

/**
 * The module holds no state, so it can be built with its default constructor.
 */
@Module
public class UserInfoDialogModule {

    /**
     * The presenter is bound as the UserInfoPresenter, so injecting UserInfoPresenter yields the
     * same dialog presenter.
     */
    @Provides
    UserInfoPresenter provideUserInfo(UserInfoDialogPresenter presenter) {
        return presenter;
    }
}

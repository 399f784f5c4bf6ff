/*
 * Binds BindPhonePresenter to LoginWithPhonePresenter by returning the presenter it is given,
 * unchanged.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.LoginWithPhonePresenter;
import com.vallevo.livestreaming.ui.login.mvp.BindPhonePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class SettingModule {

    @Provides
    BindPhonePresenter provideSettingRouter(LoginWithPhonePresenter settingPresenter) {
        return settingPresenter;
    }

}

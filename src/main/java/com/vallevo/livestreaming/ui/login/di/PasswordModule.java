/*
 * Binds RegisterPresenter to PhoneCheckPresenter by returning the presenter it is given,
 * unchanged.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.PhoneCheckPresenter;
import com.vallevo.livestreaming.ui.login.mvp.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class PasswordModule {
    @Provides
    RegisterPresenter providePasswordRouter(PhoneCheckPresenter passwordPresenter) {
        return passwordPresenter;
    }
}

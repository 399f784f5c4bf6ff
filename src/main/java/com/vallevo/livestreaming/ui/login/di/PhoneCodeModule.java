/*
 * Binds ResetPasswordPresenter to LoginWithPasswordPresenter by returning the given presenter
 * unchanged; the module keeps no state.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.LoginWithPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class PhoneCodeModule {

    @Provides
    ResetPasswordPresenter providePhoneCodeRouter(LoginWithPasswordPresenter phoneCodePresenter) {
        return phoneCodePresenter;
    }
}

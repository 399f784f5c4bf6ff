/*
 * Binds ThirdPartyLoginPresenter to LoginPresenterImpl by returning it unchanged. @ActivityScope
 * makes the component keep that one instance per built component.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.login.LoginPresenterImpl;
import com.vallevo.livestreaming.ui.login.mvp.ThirdPartyLoginPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ThirdPartyLoginModule {
    @Provides
    @ActivityScope
    ThirdPartyLoginPresenter provideLoginRouter(LoginPresenterImpl loginCoordinator) {
        return loginCoordinator;
    }
}

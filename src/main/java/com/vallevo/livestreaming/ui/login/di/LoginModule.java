/*
 * Dagger module that binds the LoginPresenter interface to the injected AccountSettingPresenter,
 * scoped to the activity.
 */
package com.vallevo.livestreaming.ui.login.di;

import dagger.Module;
import dagger.Provides;
import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.login.AccountSettingPresenter;
import com.vallevo.livestreaming.ui.login.mvp.LoginPresenter;

@Module
public class LoginModule {

    @ActivityScope
    @Provides LoginPresenter provideLoginPresenter(AccountSettingPresenter alarmSettingPresenter) {
        return alarmSettingPresenter;
    }

}

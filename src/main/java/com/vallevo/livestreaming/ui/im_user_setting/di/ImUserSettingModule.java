package com.vallevo.livestreaming.ui.im_user_setting.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingPresenterImpl;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class ImUserSettingModule {
  // Exposes the concrete presenter through the interface the screen depends on.
  @Provides
  @ActivityScope
  ImUserSettingPresenter providePresenter(ImUserSettingPresenterImpl presenter) {
    // The same object is returned, so scoping here and on the presenter binding gives a single
    // shared instance.
    return presenter;
  }
}

package com.vallevo.livestreaming.ui.start_live.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class StartLiveModule {

    @Provides
    @ActivityScope
    StartLivePresenter providePresenter(com.vallevo.livestreaming.ui.start_live.StartLivePresenter startLivePresenter) {
        return startLivePresenter;
    }
}

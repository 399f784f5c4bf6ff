package com.vallevo.livestreaming.ui.start_live.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivity;
import com.vallevo.livestreaming.ui.start_live.StartLiveFragment;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter;

import dagger.Component;

@ActivityScope
@Component(modules = {StartLiveModule.class, BcInfoModule.class, MultiMediaApiModule.class, UserInfoModule.class}, dependencies = ApplicationComponent.class)
public interface StartLiveComponent {

    void inject(StartLiveActivity startLiveActivity);

    void inject(StartLiveFragment fragment);

    StartLivePresenter getPresenter();
}

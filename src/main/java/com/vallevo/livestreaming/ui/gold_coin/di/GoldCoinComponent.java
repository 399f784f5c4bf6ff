package com.vallevo.livestreaming.ui.gold_coin.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinActivity;
import com.vallevo.livestreaming.ui.gold_coin.mvp.GoldCoinContract;

/**
 * Injects the gold coin screen and gives its presenter. Shared objects come from
 * ApplicationComponent, which must be set before build.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = UserInfoModule.class)
public interface GoldCoinComponent {

    /**
     * Fills GoldCoinActivity's injected fields. It must run before those fields are read.
     */
    void inject(GoldCoinActivity activity);

    /**
     * In DaggerGoldCoinComponent, every call returns a new presenter.
     */
    GoldCoinContract.Presenter getPresenter();
}

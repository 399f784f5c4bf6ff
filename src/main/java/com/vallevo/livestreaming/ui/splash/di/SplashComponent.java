/*
 * Declares the activity-scoped splash injector, which depends on ApplicationComponent for shared
 * objects and draws on four modules. It fills SplashActivity fields, accepts the concrete
 * presenter class for member injection, and hands out the presenter as the mvp interface.
 */
package com.vallevo.livestreaming.ui.splash.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.ui.splash.SplashActivity;
import com.vallevo.livestreaming.ui.splash.mvp.SplashPresenter;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        SplashModule.class,
        TokenApiModule.class,
        CommonApiModule.class,
        GroupInfoModule.class
    }
)
public interface SplashComponent {
    void injectActivity(SplashActivity activity);

    void injectFragment(com.vallevo.livestreaming.ui.splash.SplashPresenter presenter);

    SplashPresenter getPresenter();
}

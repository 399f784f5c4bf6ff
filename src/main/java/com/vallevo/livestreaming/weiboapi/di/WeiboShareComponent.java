package com.vallevo.livestreaming.weiboapi.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.weiboapi.WeiboShareActivity;

/**
 * Injects the Weibo share callback activity. Shared objects come from ApplicationComponent, which must be set before
 * build.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class)
public interface WeiboShareComponent {

    /**
     * Fills the activity's repos, session manager and bus; those fields stay unset until this
     * runs.
     */
    void inject(WeiboShareActivity activity);
}

package com.vallevo.livestreaming.wxapi.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.wxapi.WXEntryActivity;

/**
 * Injects the WeChat callback activity. Shared objects come from ApplicationComponent, which must be set before
 * build.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class)
public interface WXEntryComponent {

    /**
     * Fills the activity's repos, session manager and bus; until this runs those fields are unset.
     */
    void inject(WXEntryActivity activity);
}

package com.vallevo.livestreaming.ui.friendlist.di;

import dagger.Component;

import com.vallevo.common.app.ActivityModule;
import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.app.di.ConfigModule;
import com.vallevo.livestreaming.ui.friendlist.FriendListActivity;

/**
 * Injects the activity that hosts the friend list. Shared objects come from ApplicationComponent,
 * which must be set before build.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, ConfigModule.class})
public interface FriendListComponent {

    // Only the activity is injected; the declared modules contribute nothing to that injection.
    void inject(FriendListActivity friendListActivity);
}

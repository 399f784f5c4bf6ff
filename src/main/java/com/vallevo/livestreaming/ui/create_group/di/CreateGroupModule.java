/*
 * Binds CreateGroupPresenter to the View2 interface at activity scope, so one component hands out
 * a single presenter instance through view().
 */
package com.vallevo.livestreaming.ui.create_group.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.create_group.CreateGroupPresenter;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;

@Module
public class CreateGroupModule {

  @Provides @ActivityScope
  CreateGroupContract.View2 provideView(CreateGroupPresenter presenter) {
    return presenter;
  }

}

/*
 * Binds the GroupPosterPresenter interface to the injected GroupPosterPresenterImpl under activity
 * scope, so that one component hands out a single presenter.
 */
package com.vallevo.livestreaming.ui.group_poster.a;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterPresenterImpl;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GroupPosterModule {

  @Provides
  @ActivityScope
  GroupPosterPresenter providePresenter(GroupPosterPresenterImpl presenter) {
    return presenter;
  }
}

/*
 * Binds the concrete search presenter to the MVP SearchPresenter interface, scoped to the activity
 * so one instance is shared.
 */
package com.vallevo.livestreaming.ui.search.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.search.SearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

  @Provides
  @ActivityScope
  com.vallevo.livestreaming.ui.search.mvp.SearchPresenter providePresenter(SearchPresenter presenter) {
    return presenter;
  }

}

/*
 * Declares the activity-scoped Dagger graph for search. It draws shared objects from
 * ApplicationComponent and adds SearchModule and UserInfoModule bindings. It fills members of the
 * activity, fragment and presenter, and hands out the presenter typed as its MVP interface.
 */
package com.vallevo.livestreaming.ui.search.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.search.SearchActivity;
import com.vallevo.livestreaming.ui.search.SearchPeopleFragment;
import com.vallevo.livestreaming.ui.search.SearchPresenter;

import dagger.Component;

@Component(modules = {SearchModule.class, UserInfoModule.class},
    dependencies = ApplicationComponent.class)
@ActivityScope
public interface SearchComponent {
  void injectSearchActivity(SearchActivity searchActivity);

  void injectSearchPeopleFragment(SearchPeopleFragment searchPeopleFragment);

  void injectSearchPresenter(SearchPresenter searchPresenter);

  com.vallevo.livestreaming.ui.search.mvp.SearchPresenter getPresenter();

}

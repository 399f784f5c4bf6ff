/*
 * Declares the group poster screen's dependency graph. The activity scope ties the scoped
 * presenter binding to one component instance, three modules supply bindings, and
 * ApplicationComponent provides application-wide objects. Callers build the component, inject the
 * activity and fragment, and read the presenter.
 */
package com.vallevo.livestreaming.ui.group_poster.a;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterActivity;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterFragment;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterPresenter;

import dagger.Component;

@ActivityScope
@Component(
  modules = {GroupPosterModule.class, GroupInfoModule.class, MultiMediaApiModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface GroupPosterComponent {

  void inject(GroupPosterActivity activity);

  void inject(GroupPosterFragment fragment);

  GroupPosterPresenter getPresenter();
}

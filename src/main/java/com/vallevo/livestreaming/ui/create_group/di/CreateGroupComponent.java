/*
 * Activity-scoped Dagger component for the group-creation screen. It depends on
 * ApplicationComponent for the shared repositories and event bus, injects the activity and the
 * fragment, and exposes the View2 binding that the module ties to CreateGroupPresenter.
 */
package com.vallevo.livestreaming.ui.create_group.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.create_group.CreateGroupActivity;
import com.vallevo.livestreaming.ui.create_group.CreateGroupFragment;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;

import dagger.Component;

@ActivityScope
@Component(
  modules = {
    CreateGroupModule.class,
    UserInfoModule.class,
    GroupInfoModule.class
  },
  dependencies = {
    ApplicationComponent.class
  }
)
public interface CreateGroupComponent {
  void inject(CreateGroupActivity activity);

  void inject(CreateGroupFragment fragment);

  CreateGroupContract.View2 view();
}

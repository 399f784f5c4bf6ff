/*
 * Declares the activity-scoped Dagger component for the IM user settings screen: it installs the
 * settings, user info and blacklists modules, takes the remaining dependencies from
 * ApplicationComponent, injects the activity and fragment, and exposes the presenter, which the
 * scope keeps as one instance per component.
 */
package com.vallevo.livestreaming.ui.im_user_setting.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingFragment;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingPresenter;

import dagger.Component;

@ActivityScope
@Component(
  modules = {ImUserSettingModule.class, UserInfoModule.class, BlacklistsApiModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface ImUserSettingComponent {
  void inject(ImUserSettingActivity activity);

  void inject(ImUserSettingFragment fragment);

  ImUserSettingPresenter getPresenter();
}

/*
 * Declares the activity-scoped Dagger component for the playback-list screen. It combines the
 * screen's module with the group, broadcast and user-info modules and takes app-wide objects from
 * ApplicationComponent. It injects the activity and supplies the screen's presenter through the
 * contract interface.
 */
package com.vallevo.livestreaming.ui.playback_list.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivity;
import com.vallevo.livestreaming.ui.playback_list.contract.PlaybackListContract;

import dagger.Component;

@ActivityScope
@Component(
  modules = {
    PlaybackListModule.class,
    GroupInfoModule.class,
    BcInfoModule.class,
    UserInfoModule.class
  },
  dependencies = ApplicationComponent.class
)
public interface PlaybackListComponent {

  void inject(PlaybackListActivity activity);

  PlaybackListContract.Presenter getPresenter();
}

/*
 * Declares the room-entrance component's contract: three injection targets plus accessors for the
 * presenter and broadcast repo. Its objects come from RoomEntranceModule and an
 * ApplicationComponent dependency, under ActivityScope.
 */
package com.vallevo.livestreaming.ui.roomentrance.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceFragment;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntrancePresenterImpl;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntrancePresenter;

@Component(
  modules = {RoomEntranceModule.class, BcInfoModule.class},
  dependencies = ApplicationComponent.class
)
@ActivityScope
public interface RoomEntranceComponent {

  void injectView(RoomEntrancePresenterImpl roomEntrancePresenter);

  void injectActivity(RoomEntranceActivity roomEntranceActivity);

  void injectFragment(RoomEntranceFragment roomEntranceFragment);

  // The presenter that is returned is the RoomEntrancePresenterImpl, passed through
  // RoomEntranceModule.
  RoomEntrancePresenter getPresenter();

  BroadcastRepo getBroadcastRepo();
}

/*
 * Binds RoomEntrancePresenter to RoomEntrancePresenterImpl by returning the given impl unchanged.
 */
package com.vallevo.livestreaming.ui.roomentrance.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.roomentrance.RoomEntrancePresenterImpl;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntrancePresenter;

@Module
public class RoomEntranceModule {

  @Provides RoomEntrancePresenter providePresenter(
      RoomEntrancePresenterImpl presenter) {
    return presenter;
  }
}

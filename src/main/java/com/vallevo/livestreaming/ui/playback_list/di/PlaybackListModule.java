/*
 * Supplies the playback-list screen's uid, fixed when the module is constructed, and binds the
 * concrete PlaybackListPresenter to the contract's Presenter interface.
 */
package com.vallevo.livestreaming.ui.playback_list.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.playback_list.PlaybackListPresenter;
import com.vallevo.livestreaming.ui.playback_list.contract.PlaybackListContract;

@Module
public class PlaybackListModule {

  /**
   * Set only in the constructor; no default uid exists, which is why the component builder
   * requires this module.
   */
  private long uid;

  public PlaybackListModule(long uid) {
    this.uid = uid;
  }

  @Provides
  PlaybackListContract.Presenter providePresenter(PlaybackListPresenter presenter) {
    return presenter;
  }

  @Provides
  long provideUid() {
    return uid;
  }
}

/*
 * Supplies OpsPresenter as the LiveStatusPresenter from the provider, passed through
 * RoomModule.provideLiveSession, which returns it unchanged.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusPresenter;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveSessionFactory implements Factory<OpsPresenter> {
  private final RoomModule module;
  private final Provider<LiveStatusPresenter> provider;

  public LiveSessionFactory(RoomModule module, Provider<LiveStatusPresenter> provider) {  
    // Active only with -ea, so a null argument may go unnoticed until get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Makes a fresh provider call each time, so sharing of the LiveStatusPresenter rests with that
   * provider. A null becomes NullPointerException.
   */
  @Override 
  public OpsPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLiveSession(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpsPresenter> create(RoomModule module, Provider<LiveStatusPresenter> provider) {  
    return new LiveSessionFactory(module, provider);
  }

  /**
   * Direct module call with no null check.
   */
  public static OpsPresenter proxyProvideLiveSession(RoomModule instance, LiveStatusPresenter presenter) {
    return instance.provideLiveSession(presenter);
  }
}

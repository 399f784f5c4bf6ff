/*
 * Supplies RoomStatusPresenter by passing the RoomStatusPresenterImpl from the provider through
 * RoomModule.provideStatusPresenter, which returns it unchanged.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.status.RoomStatusPresenterImpl;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusPresenterFactory implements Factory<RoomStatusPresenter> {
  private final RoomModule module;
  private final Provider<RoomStatusPresenterImpl> provider;

  public StatusPresenterFactory(RoomModule module, Provider<RoomStatusPresenterImpl> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public RoomStatusPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideStatusPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomStatusPresenter> create(RoomModule module, Provider<RoomStatusPresenterImpl> provider) {  
    return new StatusPresenterFactory(module, provider);
  }

  /**
   * Static route that skips both the provider and the null check.
   */
  public static RoomStatusPresenter proxyProvideStatusPresenter(RoomModule instance, RoomStatusPresenterImpl presenter) {
    return instance.provideStatusPresenter(presenter);
  }
}

/*
 * Supplies WatcherListPresenter by taking a LiveWatchInteractPresenter from the provider and
 * returning it via RoomModule.provideWatchPresenter, which passes it through. The static create()
 * and proxy give other callers a factory or a direct module call.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchPresenterFactory implements Factory<WatcherListPresenter> {
  private final RoomModule module;
  private final Provider<LiveWatchInteractPresenter> provider;

  public WatchPresenterFactory(RoomModule module, Provider<LiveWatchInteractPresenter> provider) {  
    // Enforced only with -ea enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call re-queries the provider, so whether instances repeat depends on it. A null result
   * throws NullPointerException.
   */
  @Override 
  public WatcherListPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideWatchPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatcherListPresenter> create(RoomModule module, Provider<LiveWatchInteractPresenter> provider) {  
    return new WatchPresenterFactory(module, provider);
  }

  public static WatcherListPresenter proxyProvideWatchPresenter(RoomModule instance, LiveWatchInteractPresenter presenter) {
    return instance.provideWatchPresenter(presenter);
  }
}

/*
 * Supplies WatchOverlayPresenter as the LiveWatchEmptyPresenter obtained from the provider, routed
 * through RoomModule.provideEmptyWatchPresenter, which returns its argument. Callers either use
 * get() on the factory built by create(), or use the static proxy when they already hold the
 * presenter.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyWatchPresenterFactory implements Factory<WatchOverlayPresenter> {
  private final RoomModule module;
  private final Provider<LiveWatchEmptyPresenter> provider;

  public EmptyWatchPresenterFactory(RoomModule module, Provider<LiveWatchEmptyPresenter> provider) {  
    // These checks act only under -ea; without it a null reaches get() and throws there.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The provider is queried on every call; if it yields null, the module passes it on and the
   * check throws NullPointerException.
   */
  @Override 
  public WatchOverlayPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideEmptyWatchPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchOverlayPresenter> create(RoomModule module, Provider<LiveWatchEmptyPresenter> provider) {  
    return new EmptyWatchPresenterFactory(module, provider);
  }

  public static WatchOverlayPresenter proxyProvideEmptyWatchPresenter(RoomModule instance, LiveWatchEmptyPresenter presenter) {
    return instance.provideEmptyWatchPresenter(presenter);
  }
}

/*
 * Supplies LiveWatchPresenter by wrapping a provider of LiveWatchPresenterImpl;
 * RoomModule.provideInteractPresenter returns the implementation unchanged, so callers get that
 * object under the interface type.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImpl;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractPresenterFactory implements Factory<LiveWatchPresenter> {
  private final RoomModule module;
  private final Provider<LiveWatchPresenterImpl> provider;

  public InteractPresenterFactory(RoomModule module, Provider<LiveWatchPresenterImpl> provider) {
    // Only enforced with -ea; otherwise nulls are stored.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Asks the provider on each call rather than holding an instance; a null result raises
   * NullPointerException.
   */
  @Override 
  public LiveWatchPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideInteractPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveWatchPresenter> create(RoomModule module, Provider<LiveWatchPresenterImpl> provider) {
    return new InteractPresenterFactory(module, provider);
  }

  /**
   * For callers that already hold the implementation: no provider and no null check.
   */
  public static LiveWatchPresenter proxyProvideInteractPresenter(RoomModule instance, LiveWatchPresenterImpl presenter) {
    return instance.provideInteractPresenter(presenter);
  }
}

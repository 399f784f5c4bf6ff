/*
 * Provides a RoomEntrancePresenter by asking the view provider for an impl and passing it to
 * RoomEntranceModule.providePresenter. DaggerRoomEntranceComponent uses create() to build its
 * presenterProvider.
 */
package com.vallevo.livestreaming.ui.roomentrance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.roomentrance.RoomEntrancePresenterImpl;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntrancePresenter;

import javax.inject.Provider;

public final class PresenterFactory
    implements Factory<RoomEntrancePresenter> {
  private final RoomEntranceModule roomEntranceModule;

  private final Provider<RoomEntrancePresenterImpl> viewProvider;

  public PresenterFactory(RoomEntranceModule module, Provider<RoomEntrancePresenterImpl> viewProvider) {
    assert module != null;
    this.roomEntranceModule = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call fetches a fresh value from viewProvider and rejects a null result from the module
   * with NullPointerException.
   */
  @Override
  public RoomEntrancePresenter get() {
    return Preconditions.checkNotNull(
        roomEntranceModule.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomEntrancePresenter> create(
      RoomEntranceModule module, Provider<RoomEntrancePresenterImpl> viewProvider) {
    return new PresenterFactory(module, viewProvider);
  }

  /**
   * Calls the module directly with an existing impl, skipping both the provider and the null
   * check.
   */
  public static RoomEntrancePresenter
      proxyProvidePresenter(RoomEntranceModule instance, RoomEntrancePresenterImpl view) {
    return instance.providePresenter(view);
  }
}

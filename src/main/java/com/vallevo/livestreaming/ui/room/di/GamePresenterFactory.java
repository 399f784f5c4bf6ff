/*
 * Supplies InteractPresenter by taking a RoomInteractPresenter from the provider and returning it,
 * as the interface, via RoomModule.provideGamePresenter.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamePresenterFactory implements Factory<InteractPresenter> {
  private final RoomModule module;
  private final Provider<RoomInteractPresenter> provider;

  public GamePresenterFactory(RoomModule module, Provider<RoomInteractPresenter> provider) {  
    // Assertions are off unless -ea is given, so null arguments are not rejected here.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Holds no instance; every call yields what the provider returns, and a null ends in
   * NullPointerException.
   */
  @Override 
  public InteractPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideGamePresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InteractPresenter> create(RoomModule module, Provider<RoomInteractPresenter> provider) {  
    return new GamePresenterFactory(module, provider);
  }

  /**
   * Bypasses the provider and the null check; the caller supplies the presenter.
   */
  public static InteractPresenter proxyProvideGamePresenter(RoomModule instance, RoomInteractPresenter presenter) {
    return instance.provideGamePresenter(presenter);
  }
}

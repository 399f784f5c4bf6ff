/*
 * Supplies BonusPresenter: get() takes a LuckyMoneyPresenter from the wrapped provider and passes
 * it to RoomModule.provideBonusPresenter, which returns that same object as the interface.
 * create() builds the factory, and the static proxy calls the module directly.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.bonus.LuckyMoneyPresenter;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusPresenterFactory implements Factory<BonusPresenter> {
  private final RoomModule module;
  private final Provider<LuckyMoneyPresenter> provider;

  public BonusPresenterFactory(RoomModule module, Provider<LuckyMoneyPresenter> provider) {  
    // Assertions run only with -ea, so without it a null argument is kept and fails later in
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached: every call asks the provider again, and a null result throws
   * NullPointerException.
   */
  @Override 
  public BonusPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideBonusPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusPresenter> create(RoomModule module, Provider<LuckyMoneyPresenter> provider) {  
    return new BonusPresenterFactory(module, provider);
  }

  public static BonusPresenter proxyProvideBonusPresenter(RoomModule instance, LuckyMoneyPresenter presenter) {
    return instance.provideBonusPresenter(presenter);
  }
}

/*
 * Builds the WithdrawContract.WithdrawPresenter binding. Each get() pulls a BindWxPresenter from
 * the supplied provider, passes it to WithdrawModule.provideWithdrawInteractor and turns a null
 * result into a NullPointerException. The component enters through create(), and
 * proxyProvideInteractor calls the module directly when a BindWxPresenter is already at hand.
 */
package com.vallevo.livestreaming.ui.withdraw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.withdraw.BindWxPresenter;
import com.vallevo.livestreaming.ui.withdraw.contract.WithdrawContract.WithdrawPresenter;

import javax.inject.Provider;

public final class WithdrawModule_ProvideInteractorFactory implements Factory<WithdrawPresenter> {
  private final WithdrawModule module;
  private final Provider<BindWxPresenter> interactorImplProvider;

  @Override
  public WithdrawPresenter get() {
    return createInteractor();
  }

  public WithdrawModule_ProvideInteractorFactory(
      WithdrawModule module, Provider<BindWxPresenter> interactorImplProvider) {
      // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null
      // argument surfaces as a NullPointerException at the first get().
      assert module != null;
      this.module = module;
      assert interactorImplProvider != null;
    this.interactorImplProvider = interactorImplProvider;
  }

  public WithdrawPresenter createInteractor() {
    return Preconditions.checkNotNull(
        module.provideWithdrawInteractor(interactorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawPresenter> create(
      WithdrawModule module, Provider<BindWxPresenter> interactorImplProvider) {
    return new WithdrawModule_ProvideInteractorFactory(module, interactorImplProvider);
  }

  /** Proxies {@link WithdrawModule#provideWithdrawInteractor(BindWxPresenter)}. */
  public static WithdrawPresenter proxyProvideInteractor(
      WithdrawModule instance, BindWxPresenter interactor) {
    return instance.provideWithdrawInteractor(interactor);
  }
}

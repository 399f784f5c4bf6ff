/*
 * Backs the component's withdrawView(). The presenter it passes through is the concrete
 * ui.withdraw.WithdrawPresenter, not the contract interface of the same simple name, and because
 * the module returns its argument unchanged, callers receive whatever instance the provider
 * yields.
 */
package com.vallevo.livestreaming.ui.withdraw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.withdraw.WithdrawPresenter;
import com.vallevo.livestreaming.ui.withdraw.contract.SelectionContract.SelectionPresenter;

import javax.inject.Provider;

/**
 * Resolves SelectionPresenter by getting a WithdrawPresenter from the given provider and
 * passing it through the module.
 */
public final class WithdrawModule_ProvideViewFactory implements Factory<SelectionPresenter> {
  private final WithdrawModule module;
  private final Provider<WithdrawPresenter> presenterProvider;

  @Override
  public SelectionPresenter get() {
    return createView();
  }

  public WithdrawModule_ProvideViewFactory(
      WithdrawModule module, Provider<WithdrawPresenter> presenterProvider) {
      // Checked only when assertions are enabled, so a null module or provider otherwise fails at
      // the first createView().
      assert module != null;
      this.module = module;
      
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call queries presenterProvider again, so whether callers share one presenter depends on
   * that provider and not on this factory.
   */
  public SelectionPresenter createView() {
    return Preconditions.checkNotNull(
        module.provideWithdrawView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectionPresenter> create(
      WithdrawModule module, Provider<WithdrawPresenter> presenterProvider) {
    return new WithdrawModule_ProvideViewFactory(module, presenterProvider);
  }

  /** Proxies {@link WithdrawModule#provideWithdrawView(WithdrawPresenter)}. */
  public static SelectionPresenter proxyProvideView(
      WithdrawModule instance, WithdrawPresenter withdrawInputPresenter) {
    // Skips the provider so a caller already holding a presenter can reuse the module binding, and
    // unlike createView it runs no null check.
    return instance.provideWithdrawView(withdrawInputPresenter);
  }
}

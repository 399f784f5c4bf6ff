/*
 * Turns PasswordModule into a provider: each get fetches a PhoneCheckPresenter and returns it as a
 * RegisterPresenter through the module, with no caching of its own.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.PhoneCheckPresenter;
import com.vallevo.livestreaming.ui.login.mvp.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordModule_ProvidePasswordRouterFactory implements Factory<RegisterPresenter> {
  private final PasswordModule module;
  private final Provider<PhoneCheckPresenter> passwordPresenterProvider;

  /**
   * Module and presenter provider are both required, as the asserts state.
   */
  public PasswordModule_ProvidePasswordRouterFactory(PasswordModule module, Provider<PhoneCheckPresenter> passwordPresenterProvider) {
    assert module != null;
    this.module = module;
    assert passwordPresenterProvider != null;
    this.passwordPresenterProvider = passwordPresenterProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Every get passes through to `passwordPresenterProvider`. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePasswordRouter(passwordPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterPresenter> create(PasswordModule module, Provider<PhoneCheckPresenter> passwordPresenterProvider) {
    return new PasswordModule_ProvidePasswordRouterFactory(module, passwordPresenterProvider);
  }

  /** Proxies {@link PasswordModule#providePasswordRouter} */
  public static RegisterPresenter providePasswordRouter(PasswordModule instance, PhoneCheckPresenter passwordPresenter) {
    // Static path for calling the module with a presenter already in hand, skipping the provider
    // and the null check.
    return instance.providePasswordRouter(passwordPresenter);
  }
}

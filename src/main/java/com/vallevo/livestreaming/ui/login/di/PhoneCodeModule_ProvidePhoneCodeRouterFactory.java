/*
 * Turns PhoneCodeModule into a provider: each get fetches a LoginWithPasswordPresenter and returns
 * it as a ResetPasswordPresenter, with no caching of its own.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.LoginWithPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCodeModule_ProvidePhoneCodeRouterFactory implements Factory<ResetPasswordPresenter> {
  private final PhoneCodeModule module;
  private final Provider<LoginWithPasswordPresenter> phoneCodePresenterProvider;

  /**
   * Module and presenter provider are both required, as the asserts state.
   */
  public PhoneCodeModule_ProvidePhoneCodeRouterFactory(PhoneCodeModule module, Provider<LoginWithPasswordPresenter> phoneCodePresenterProvider) {
    assert module != null;
    this.module = module;
    assert phoneCodePresenterProvider != null;
    this.phoneCodePresenterProvider = phoneCodePresenterProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Every get passes through to `phoneCodePresenterProvider`. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePhoneCodeRouter(phoneCodePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenter> create(PhoneCodeModule module, Provider<LoginWithPasswordPresenter> phoneCodePresenterProvider) {
    return new PhoneCodeModule_ProvidePhoneCodeRouterFactory(module, phoneCodePresenterProvider);
  }

  /** Proxies {@link PhoneCodeModule#providePhoneCodeRouter} */
  public static ResetPasswordPresenter providePhoneCodeRouter(PhoneCodeModule instance, LoginWithPasswordPresenter phoneCodePresenter) {
    // Static path for calling the module with a presenter already in hand, skipping the provider
    // and the null check.
    return instance.providePhoneCodeRouter(phoneCodePresenter);
  }
}

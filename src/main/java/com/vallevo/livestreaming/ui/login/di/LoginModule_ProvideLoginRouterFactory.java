/*
 * Supplies ThirdPartyLoginPresenter values by taking a LoginPresenterImpl from its provider and
 * handing it to `ThirdPartyLoginModule.provideLoginRouter`.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.LoginPresenterImpl;
import com.vallevo.livestreaming.ui.login.mvp.ThirdPartyLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to ThirdPartyLoginModule on every get; it does no caching of its own, so the component adds
 * DoubleCheck to scope it.
 */
public final class LoginModule_ProvideLoginRouterFactory implements Factory<ThirdPartyLoginPresenter> {
  private final ThirdPartyLoginModule module;
  private final Provider<LoginPresenterImpl> loginCoordinatorProvider;

  /**
   * Both arguments are required; the asserts state that non-null precondition.
   */
  public LoginModule_ProvideLoginRouterFactory(ThirdPartyLoginModule module, Provider<LoginPresenterImpl> loginCoordinatorProvider) {
    assert module != null;
    this.module = module;
    assert loginCoordinatorProvider != null;
    this.loginCoordinatorProvider = loginCoordinatorProvider;
  }

  @Override
  public ThirdPartyLoginPresenter get() {
    // Each get asks the presenter provider again before calling the module. A null result from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginRouter(loginCoordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdPartyLoginPresenter> create(ThirdPartyLoginModule module, Provider<LoginPresenterImpl> loginCoordinatorProvider) {
    return new LoginModule_ProvideLoginRouterFactory(module, loginCoordinatorProvider);
  }

  /** Proxies {@link ThirdPartyLoginModule#provideLoginRouter} */
  public static ThirdPartyLoginPresenter provideLoginRouter(ThirdPartyLoginModule instance, LoginPresenterImpl loginCoordinator) {
    // Calls the module directly with a presenter already in hand, with no provider involved and no
    // null check.
    return instance.provideLoginRouter(loginCoordinator);
  }
}

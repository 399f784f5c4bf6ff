/*
 * Dagger factory for the module's LoginPresenter binding. Each get() takes an
 * AccountSettingPresenter from its provider, passes it through LoginModule.provideLoginPresenter
 * and rejects a null result. create builds the factory, and proxyProvideLoginPresenter calls the
 * module method directly.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.AccountSettingPresenter;
import com.vallevo.livestreaming.ui.login.mvp.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModuleProvideFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<AccountSettingPresenter> presenterProvider;

  public LoginModuleProvideFactory(LoginModule module, Provider<AccountSettingPresenter> str) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is not
    // caught until get() uses it.
    assert module != null;
    this.module = module;
    assert str != null;
    this.presenterProvider = str;
  }

  @Override
  public LoginPresenter get() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(
      LoginModule module, Provider<AccountSettingPresenter> str) {
    return new LoginModuleProvideFactory(module, str);
  }

  /**
   * Calls the module method directly, bypassing both the provider and the null check.
   */
  public static LoginPresenter proxyProvideLoginPresenter(
      LoginModule instance, AccountSettingPresenter alarmSettingPresenter) {
    return instance.provideLoginPresenter(alarmSettingPresenter);
  }
}

/*
 * Turns SettingModule into a provider: each get fetches a LoginWithPhonePresenter and returns it
 * as a BindPhonePresenter, with no caching of its own.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.livestreaming.ui.login.LoginWithPhonePresenter;
import com.vallevo.livestreaming.ui.login.mvp.BindPhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingRouterFactory implements Factory<BindPhonePresenter> {
  private final SettingModule module;
  private final Provider<LoginWithPhonePresenter> settingPresenterProvider;

  /**
   * Module and presenter provider are both required, as the asserts state.
   */
  public SettingModule_ProvideSettingRouterFactory(SettingModule module, Provider<LoginWithPhonePresenter> settingPresenterProvider) {
    assert module != null;
    this.module = module;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // Every get passes through to `settingPresenterProvider`. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSettingRouter(settingPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhonePresenter> create(SettingModule module, Provider<LoginWithPhonePresenter> settingPresenterProvider) {
    return new SettingModule_ProvideSettingRouterFactory(module, settingPresenterProvider);
  }

  /** Proxies {@link SettingModule#provideSettingRouter} */
  public static BindPhonePresenter provideSettingRouter(SettingModule instance, LoginWithPhonePresenter settingPresenter) {
    // Static path for calling the module with a presenter already in hand, skipping the provider
    // and the null check.
    return instance.provideSettingRouter(settingPresenter);
  }
}

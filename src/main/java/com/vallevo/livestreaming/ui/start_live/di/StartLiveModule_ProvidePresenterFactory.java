package com.vallevo.livestreaming.ui.start_live.di;

import com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartLiveModule_ProvidePresenterFactory implements Factory<StartLivePresenter> {
  private final StartLiveModule module;
  private final Provider<com.vallevo.livestreaming.ui.start_live.StartLivePresenter> presenterProvider;

  public StartLiveModule_ProvidePresenterFactory(
      StartLiveModule module, Provider<com.vallevo.livestreaming.ui.start_live.StartLivePresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StartLivePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartLivePresenter> create(
      StartLiveModule module, Provider<com.vallevo.livestreaming.ui.start_live.StartLivePresenter> presenterProvider) {
    return new StartLiveModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static StartLivePresenter proxyProvidePresenter(
      StartLiveModule module, com.vallevo.livestreaming.ui.start_live.StartLivePresenter presenter) {
    return module.providePresenter(presenter);
  }
}

package com.vallevo.livestreaming.ui.start_live.di;

import com.vallevo.livestreaming.ui.start_live.StartLivePresenterImpl;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartLiveModule_ProvidePresenterFactory implements Factory<StartLivePresenter> {
  private final StartLiveModule module;
  private final Provider<StartLivePresenterImpl> presenterProvider;

  public StartLiveModule_ProvidePresenterFactory(
      StartLiveModule module, Provider<StartLivePresenterImpl> presenterProvider) {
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
      StartLiveModule module, Provider<StartLivePresenterImpl> presenterProvider) {
    return new StartLiveModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static StartLivePresenter proxyProvidePresenter(
      StartLiveModule module, StartLivePresenterImpl presenter) {
    return module.providePresenter(presenter);
  }
}

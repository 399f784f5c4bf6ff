/*
 * Turns a provider of the concrete splash presenter into a provider of the mvp interface by
 * passing each fresh instance through SplashModule.providePresenter. get checks the result for
 * null, while proxyProvidePresenter calls the module directly without that check.
 */
package com.vallevo.livestreaming.ui.splash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.splash.mvp.SplashPresenter;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<com.vallevo.livestreaming.ui.splash.SplashPresenter> fragmentProvider;

  public SplashModule_ProvidePresenterFactory(
      SplashModule module, Provider<com.vallevo.livestreaming.ui.splash.SplashPresenter> fragmentProvider) {
    // These asserts run only with assertions enabled; otherwise null arguments are stored and fail
    // on the first get.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each get pulls a new object from fragmentProvider; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(
      SplashModule module, Provider<com.vallevo.livestreaming.ui.splash.SplashPresenter> fragmentProvider) {
    return new SplashModule_ProvidePresenterFactory(module, fragmentProvider);
  }

  public static SplashPresenter proxyProvidePresenter(
      SplashModule instance, com.vallevo.livestreaming.ui.splash.SplashPresenter fragment) {
    return instance.providePresenter(fragment);
  }
}

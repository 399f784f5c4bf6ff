/*
 * Dagger factory that produces an AboutYOLOPresenter: each get pulls an AboutYOLOPresenterImpl
 * from the provider and passes it through the module's method, and a null result is turned into a
 * NullPointerException with an explanatory message.
 */
package com.vallevo.livestreaming.ui.aboutyolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOPresenterImpl;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOPresenter;

import javax.inject.Provider;

public final class AboutYOLOModule_ProvideAboutYOLOPresenterFactory implements Factory<AboutYOLOPresenter> {
  private final AboutYOLOModule module;
  private final Provider<AboutYOLOPresenterImpl> presenterProvider;

  public AboutYOLOModule_ProvideAboutYOLOPresenterFactory(
      AboutYOLOModule module, Provider<AboutYOLOPresenterImpl> presenterProvider) {
    // The asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutYOLOPresenter get() {
    // Nothing is cached here. Each call asks presenterProvider for an instance again, so whether
    // callers share one presenter depends entirely on that provider.
    return Preconditions.checkNotNull(
        module.provideAboutYOLOPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutYOLOPresenter> create(
      AboutYOLOModule module, Provider<AboutYOLOPresenterImpl> presenterProvider) {
    return new AboutYOLOModule_ProvideAboutYOLOPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link AboutYOLOModule#provideAboutYOLOPresenter(AboutYOLOPresenterImpl)}. */
  public static AboutYOLOPresenter proxyProvideAboutYOLOPresenter(
      AboutYOLOModule instance, AboutYOLOPresenterImpl presenter) {
    // Calls the module method directly, skipping both the provider lookup and the null check done
    // in get.
    return instance.provideAboutYOLOPresenter(presenter);
  }
}

/*
 * Adapts ViewBigImageModule's presenter method into a Factory. Each get pulls an impl from the
 * supplied provider, passes it through the module and throws on a null result. No caching happens
 * here; the component wraps this factory in DoubleCheck for that.
 */
package com.vallevo.livestreaming.ui.view_big_image.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.view_big_image.ViewBigImagePresenterImpl;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter;

import javax.inject.Provider;

public final class ViewBigImageModule_ProvidePresenterFactory implements Factory<ViewBigImagePresenter> {
  private final ViewBigImageModule module;
  private final Provider<ViewBigImagePresenterImpl> presenterImplProvider;

  @Override public ViewBigImagePresenter get() {
        // A null returned from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
      }

  public ViewBigImageModule_ProvidePresenterFactory(
      ViewBigImageModule module, Provider<ViewBigImagePresenterImpl> presenterImplProvider) {
    assert module != null;
    this.module = module;
    assert presenterImplProvider != null;
    this.presenterImplProvider = presenterImplProvider;
  }

  public static Factory<ViewBigImagePresenter> create(
      ViewBigImageModule module, Provider<ViewBigImagePresenterImpl> presenterImplProvider) {
    return new ViewBigImageModule_ProvidePresenterFactory(module, presenterImplProvider);
  }

  /** Proxies {@link ViewBigImageModule#providePresenter(ViewBigImagePresenterImpl)}. */
  public static ViewBigImagePresenter proxyProvidePresenter(
      ViewBigImageModule instance, ViewBigImagePresenterImpl presenterImpl) {
    // Calls the module directly, without the null check that get applies.
    return instance.providePresenter(presenterImpl);
  }
}

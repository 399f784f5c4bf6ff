/*
 * Adapts SearchModule.providePresenter to a Dagger Factory. get() pulls the concrete presenter
 * from the given provider, passes it through the module and returns it as the MVP interface.
 */
package com.vallevo.livestreaming.ui.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.search.SearchPresenter;

import javax.inject.Provider;

public final class SearchModule_ProvidePresenterFactory
    implements Factory<com.vallevo.livestreaming.ui.search.mvp.SearchPresenter> {
  private final SearchModule module;

  private final Provider<SearchPresenter> viewProvider;

  /**
   * The asserts fire only when assertions are enabled; otherwise a null argument is stored and
   * fails on the first get().
   */
  public SearchModule_ProvidePresenterFactory(
      SearchModule module, Provider<SearchPresenter> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * A fresh SearchPresenter is fetched on each call. Any caching depends on the provider
   * passed in or on the wrapping DoubleCheck.
   */
  @Override
  public com.vallevo.livestreaming.ui.search.mvp.SearchPresenter get() {
    // A null result from the module, which simply returns its argument, raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.vallevo.livestreaming.ui.search.mvp.SearchPresenter> create(
      SearchModule module, Provider<SearchPresenter> viewProvider) {
    return new SearchModule_ProvidePresenterFactory(module, viewProvider);
  }

  /** Proxies {@link SearchModule#providePresenter(SearchPresenter)}. */
  public static com.vallevo.livestreaming.ui.search.mvp.SearchPresenter proxyProvidePresenter(
      SearchModule instance, SearchPresenter view) {
    // Calls the module directly, skipping both the provider and the null check in get().
    return instance.providePresenter(view);
  }
}

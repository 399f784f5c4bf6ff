/*
 * Provider for SearchPresenter: each get() first pulls a LocalSearchPresenterImpl from the
 * supplied provider, then lets the module return it under the interface type. The static helper
 * does the same for a caller that already holds the presenter. The module returns its argument
 * unchanged, so whether instances are shared depends only on the upstream provider.
 */
package com.vallevo.livestreaming.ui.local_search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.local_search.LocalSearchPresenterImpl;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchPresenter;

import javax.inject.Provider;

public final class LocalSearchModule_ProvideSearchFilterFactory implements Factory<SearchPresenter> {
  private final LocalSearchModule module;
  private final Provider<LocalSearchPresenterImpl> searchProvider;

  public LocalSearchModule_ProvideSearchFilterFactory(LocalSearchModule module, Provider<LocalSearchPresenterImpl> searchProvider) {  
    assert module != null;
    this.module = module;
    assert searchProvider != null;
    this.searchProvider = searchProvider;
  }

  @Override
  public SearchPresenter get() {  
    // With a cached upstream provider, repeated get() calls return the same presenter.
    return Preconditions.checkNotNull(module.provideSearchFilter(searchProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(LocalSearchModule module, Provider<LocalSearchPresenterImpl> searchProvider) {  
    return new LocalSearchModule_ProvideSearchFilterFactory(module, searchProvider);
  }

  /** Proxies {@link LocalSearchModule#provideSearchFilter(LocalSearchPresenterImpl)}. */
  public static SearchPresenter provideSearchFilter(LocalSearchModule instance, LocalSearchPresenterImpl searchItems) {
    return instance.provideSearchFilter(searchItems);
  }
}

/*
 * Turns ScannerModule.providePresenter into a Factory. Each get pulls a ScannerPresenterImpl from
 * the supplied provider, passes it through the module and rejects a null result. Caching is left
 * to the caller; DaggerScannerComponent wraps this factory in DoubleCheck.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerPresenterImpl;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;

import javax.inject.Provider;

public final class ScannerModule_ProvidePresenterFactory implements Factory<ScannerPresenter> {
  private final ScannerModule module;

  private final Provider<ScannerPresenterImpl> implProvider;

  public ScannerModule_ProvidePresenterFactory(
      ScannerModule module, Provider<ScannerPresenterImpl> implProvider) {
    // Null arguments are caught only when assertions are enabled; otherwise the failure shows up
    // at the first get.
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public ScannerPresenter get() {
    return createPresenter();
  }
  
  public ScannerPresenter createPresenter() {    
    return Preconditions.checkNotNull(module.providePresenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScannerPresenter> create(ScannerModule module, 
      Provider<ScannerPresenterImpl> implProvider) {    
    return new ScannerModule_ProvidePresenterFactory(module, implProvider);
  }

  /**
   * This static path calls the module directly, with no provider and no null check.
   */
  public static ScannerPresenter providePresenter(ScannerModule module, ScannerPresenterImpl impl) {
    return module.providePresenter(impl);
  }
}

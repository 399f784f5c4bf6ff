/*
 * Dagger provider that exposes a QrCodePresenter as QrCodeBasePresenter<QrCodeBaseView> by passing
 * each instance from the wrapped provider through QrCodeModule.providePresenter. No caching
 * happens here; the component wraps this factory in DoubleCheck.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.di;

import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideQrCodePresenterFactory implements Factory<QrCodeBasePresenter<QrCodeBaseView>> {
  private final QrCodeModule module;

  private final Provider<QrCodePresenter<QrCodeBaseView>> provider;

  public ProvideQrCodePresenterFactory(QrCodeModule module,
      Provider<QrCodePresenter<QrCodeBaseView>> provider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later in get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public QrCodeBasePresenter<QrCodeBaseView> get() {  
    return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrCodeBasePresenter<QrCodeBaseView>> create(QrCodeModule module,
      Provider<QrCodePresenter<QrCodeBaseView>> provider) {  
    return new ProvideQrCodePresenterFactory(module, provider);
  }

  /**
   * Unlike get, this static form skips the null check on the module's return value.
   */
  public static QrCodeBasePresenter<QrCodeBaseView> providePresenter(QrCodeModule instance,
      QrCodePresenter<QrCodeBaseView> provider) {
    return instance.providePresenter(provider);
  }
}

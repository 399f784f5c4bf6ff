/*
 * Dagger provider that yields the group QR code presenter under its GroupQrCodeBasePresenter
 * interface. Each get asks the wrapped provider for a GroupQrCodePresenter and passes it through
 * QrCodeModule.provideQrCodeModel. It caches nothing itself; QrCodeComponentImpl wraps it in
 * DoubleCheck so there is one instance per component.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.di;

import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.contract.GroupQrCodeBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideQrCodeModelFactory implements Factory<GroupQrCodeBasePresenter> {
  private final QrCodeModule module;

  private final Provider<GroupQrCodePresenter> provider;

  public ProvideQrCodeModelFactory(QrCodeModule module,
      Provider<GroupQrCodePresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GroupQrCodeBasePresenter get() {  
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideQrCodeModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupQrCodeBasePresenter> create(QrCodeModule module,
      Provider<GroupQrCodePresenter> provider) {  
    return new ProvideQrCodeModelFactory(module, provider);
  }

  public static GroupQrCodeBasePresenter provideQrCodeModel(QrCodeModule instance,
      GroupQrCodePresenter provider) {  
    return instance.provideQrCodeModel(provider);
  }
}

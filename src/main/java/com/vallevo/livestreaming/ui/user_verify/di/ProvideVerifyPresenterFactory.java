/*
 * Adapts an IdUploadPresenter into a VerifyInfoPresenter through
 * UserVerifyModule.provideVerifyPresenter and checks that the module returns non-null. Nothing is
 * cached here; the component wraps this factory in DoubleCheck to get a single instance.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.user_verify.IdUploadPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter;

import javax.inject.Provider;

public final class ProvideVerifyPresenterFactory implements Factory<VerifyInfoPresenter> {
  private final UserVerifyModule module;
  private final Provider<IdUploadPresenter> presenterProvider;

  public ProvideVerifyPresenterFactory(
      UserVerifyModule module,
      Provider<IdUploadPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerifyInfoPresenter get() {  
    // Each call asks presenterProvider again; it returns the same object only because the
    // component passes a cached provider.
    return Preconditions.checkNotNull(
        module.provideVerifyPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider unchanged for use in get().
   */
  public static Factory<VerifyInfoPresenter> create(
      UserVerifyModule module,
      Provider<IdUploadPresenter> presenterProvider) {
    return new ProvideVerifyPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link UserVerifyModule#provideVerifyPresenter(IdUploadPresenter)}. */
  public static VerifyInfoPresenter provideVerifyPresenter(
      UserVerifyModule instance, IdUploadPresenter presenter) {
    // Skips the null check that get() performs.
    return instance.provideVerifyPresenter(presenter);
  }
}

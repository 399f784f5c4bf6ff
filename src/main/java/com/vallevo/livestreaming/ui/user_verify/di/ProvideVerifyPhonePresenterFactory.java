/*
 * Supplies a VerifyDetailPresenter by getting a VerifyPhonePresenter from its provider and passing
 * it through UserVerifyPageModule.provideVerifyPhonePresenter, rejecting a null result. It keeps
 * no value between calls, so each get() repeats both steps.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.user_verify.VerifyPhonePresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter;

import javax.inject.Provider;

public final class ProvideVerifyPhonePresenterFactory implements Factory<VerifyDetailPresenter> {
  private final UserVerifyPageModule module;
  private final Provider<VerifyPhonePresenter> presenterProvider;

  public ProvideVerifyPhonePresenterFactory(
      UserVerifyPageModule module,
      Provider<VerifyPhonePresenter> presenterProvider) {  
    // These asserts run only with assertions enabled; otherwise a null argument surfaces later,
    // when get() is called.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerifyDetailPresenter get() {  
    // The provider is asked first and the module second; a null from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVerifyPhonePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used when the component is wired; it only stores the two arguments.
   */
  public static Factory<VerifyDetailPresenter> create(
      UserVerifyPageModule module,
      Provider<VerifyPhonePresenter> presenterProvider) {
    return new ProvideVerifyPhonePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link UserVerifyPageModule#provideVerifyPhonePresenter(VerifyPhonePresenter)}. */
  public static VerifyDetailPresenter provideVerifyPhonePresenter(
      UserVerifyPageModule instance, VerifyPhonePresenter presenter) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideVerifyPhonePresenter(presenter);
  }
}

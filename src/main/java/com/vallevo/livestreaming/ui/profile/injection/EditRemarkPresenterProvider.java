/*
 * Adapts ProfileModule.provideEditRemarkPresenter into a Dagger Factory for the
 * EditRemarkPresenter contract. Each get() pulls an EditRemarkPresenterImpl from the wrapped
 * provider, passes it through the module method and rejects a null result. ProfileComponentImpl
 * builds it with create() and wraps it in DoubleCheck, so one presenter exists per component.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.profile.contract.EditRemarkPresenter;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkPresenterImpl;

import javax.inject.Provider;

public final class EditRemarkPresenterProvider implements Factory<EditRemarkPresenter> {
  private final ProfileModule module;

  private final Provider<EditRemarkPresenterImpl> presenterProvider;

  public EditRemarkPresenterProvider(
      ProfileModule module, Provider<EditRemarkPresenterImpl> presenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditRemarkPresenter get() {
    return Preconditions.checkNotNull(
        module.provideEditRemarkPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditRemarkPresenter> create(
      ProfileModule module, Provider<EditRemarkPresenterImpl> presenterProvider) {
    return new EditRemarkPresenterProvider(module, presenterProvider);
  }

  /** Proxies {@link ProfileModule#provideEditRemarkPresenter(EditRemarkPresenterImpl)}. */
  public static EditRemarkPresenter proxyProvideEditRemarkPresenter(
      ProfileModule instance, EditRemarkPresenterImpl p0) {
    return instance.provideEditRemarkPresenter(p0);
  }
}

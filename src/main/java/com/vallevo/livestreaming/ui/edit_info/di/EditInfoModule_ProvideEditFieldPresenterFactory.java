/*
 * Factory that supplies an EditFieldPresenter by asking a provider for a SelfProfileEditPresenter
 * and passing it through EditInfoModule.provideEditFieldPresenter. The constructor stores the
 * module and the provider, asserting both are non-null when assertions are enabled. create() is
 * the static way to build the factory, and proxyProvideEditFieldPresenter calls the module method
 * directly.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.livestreaming.ui.edit_info.SelfProfileEditPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideEditFieldPresenterFactory implements Factory<EditFieldPresenter> {
  private final EditInfoModule module;
  private final Provider<SelfProfileEditPresenter> provider;

  public EditInfoModule_ProvideEditFieldPresenterFactory(EditInfoModule module, Provider<SelfProfileEditPresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again, then rejects a null result with a NullPointerException that
   * carries the message below.
   */
  @Override
  public EditFieldPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideEditFieldPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditFieldPresenter> create(EditInfoModule module, Provider<SelfProfileEditPresenter> provider) {  
    return new EditInfoModule_ProvideEditFieldPresenterFactory(module, provider);
  }

  /**
   * Skips the null check that get() performs.
   */
  public static EditFieldPresenter proxyProvideEditFieldPresenter(EditInfoModule instance, SelfProfileEditPresenter p) {  
    return instance.provideEditFieldPresenter(p);
  }
}

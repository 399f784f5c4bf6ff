/*
 * Factory that supplies an EditInfoPresenter by taking a SelfInfoPresenter from its provider and
 * returning what EditInfoModule.provideEditInfoPresenter gives back. Both constructor arguments
 * are asserted non-null when assertions are enabled. The static create() builds an instance, and
 * the proxy method reaches the module without any check.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.livestreaming.ui.edit_info.SelfInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideEditInfoPresenterFactory implements Factory<EditInfoPresenter> {
  private final EditInfoModule module;
  private final Provider<SelfInfoPresenter> provider;

  public EditInfoModule_ProvideEditInfoPresenterFactory(EditInfoModule module, Provider<SelfInfoPresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A null from the module method fails here with a NullPointerException rather than being handed
   * to the caller.
   */
  @Override
  public EditInfoPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideEditInfoPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditInfoPresenter> create(EditInfoModule module, Provider<SelfInfoPresenter> provider) {  
    return new EditInfoModule_ProvideEditInfoPresenterFactory(module, provider);
  }

  public static EditInfoPresenter proxyProvideEditInfoPresenter(EditInfoModule instance, SelfInfoPresenter p) {  
    return instance.provideEditInfoPresenter(p);
  }
}

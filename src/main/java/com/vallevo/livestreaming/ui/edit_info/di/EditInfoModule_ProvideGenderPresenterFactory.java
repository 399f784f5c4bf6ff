/*
 * Factory that supplies a GenderPresenter: it pulls an UpdateGenderPresenter from the provider and
 * routes it through EditInfoModule.provideGenderPresenter. The module and the provider are
 * asserted non-null when assertions are enabled. create() wraps the constructor, and
 * proxyProvideGenderPresenter invokes the module method directly.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.livestreaming.ui.edit_info.UpdateGenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideGenderPresenterFactory implements Factory<GenderPresenter> {
  private final EditInfoModule module;
  private final Provider<UpdateGenderPresenter> provider;

  public EditInfoModule_ProvideGenderPresenterFactory(EditInfoModule module, Provider<UpdateGenderPresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Fetches from the provider on every call; a null module result raises a NullPointerException
   * with the message below.
   */
  @Override
  public GenderPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideGenderPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenderPresenter> create(EditInfoModule module, Provider<UpdateGenderPresenter> provider) {  
    return new EditInfoModule_ProvideGenderPresenterFactory(module, provider);
  }

  public static GenderPresenter proxyProvideGenderPresenter(EditInfoModule instance, UpdateGenderPresenter p) {  
    return instance.provideGenderPresenter(p);
  }
}

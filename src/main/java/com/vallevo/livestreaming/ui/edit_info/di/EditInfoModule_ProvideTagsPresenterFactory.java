/*
 * Factory that supplies a TagsPresenter: it takes an UpdateLocationPresenter from the provider and
 * returns the result of EditInfoModule.provideTagsPresenter. The constructor asserts both
 * arguments are non-null when assertions are enabled. create() constructs the factory, and the
 * proxy method calls the module directly.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.livestreaming.ui.edit_info.UpdateLocationPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideTagsPresenterFactory implements Factory<TagsPresenter> {
  private final EditInfoModule module;
  private final Provider<UpdateLocationPresenter> provider;

  public EditInfoModule_ProvideTagsPresenterFactory(EditInfoModule module, Provider<UpdateLocationPresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Queries the provider on each call; a null result from the module throws a NullPointerException
   * with the message below.
   */
  @Override
  public TagsPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideTagsPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagsPresenter> create(EditInfoModule module, Provider<UpdateLocationPresenter> provider) {  
    return new EditInfoModule_ProvideTagsPresenterFactory(module, provider);
  }

  public static TagsPresenter proxyProvideTagsPresenter(EditInfoModule instance, UpdateLocationPresenter p) {  
    return instance.provideTagsPresenter(p);
  }
}

/*
 * Factory that supplies a NicknamePresenter, using the UpdateAvatarPresenter obtained from its
 * provider and passed through EditInfoModule.provideNicknamePresenter. Both dependencies are
 * asserted non-null when assertions are enabled. create() builds the factory, and
 * proxyProvideNicknamePresenter calls the module method directly.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.livestreaming.ui.edit_info.UpdateAvatarPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideNicknamePresenterFactory implements Factory<NicknamePresenter> {
  private final EditInfoModule module;
  private final Provider<UpdateAvatarPresenter> provider;

  public EditInfoModule_ProvideNicknamePresenterFactory(EditInfoModule module, Provider<UpdateAvatarPresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Every call goes back to the provider, and a null module result is turned into a
   * NullPointerException.
   */
  @Override
  public NicknamePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideNicknamePresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NicknamePresenter> create(EditInfoModule module, Provider<UpdateAvatarPresenter> provider) {  
    return new EditInfoModule_ProvideNicknamePresenterFactory(module, provider);
  }

  /**
   * Unlike get(), no null check is applied here.
   */
  public static NicknamePresenter proxyProvideNicknamePresenter(EditInfoModule instance, UpdateAvatarPresenter p) {  
    return instance.provideNicknamePresenter(p);
  }
}

/*
 * Supplies the ImUserSettingPresenter binding by pulling an ImUserSettingPresenterImpl from its
 * provider and passing it through the module's providePresenter method, which returns it typed as
 * the interface. A null result from the module is rejected with a NullPointerException carrying
 * the message below.
 */
package com.vallevo.livestreaming.ui.im_user_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingPresenterImpl;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingPresenter;

import javax.inject.Provider;

public final class ImUserSettingModule_ProvidePresenterFactory
    implements Factory<ImUserSettingPresenter> {

  private final ImUserSettingModule module;

  private final Provider<ImUserSettingPresenterImpl> presenterProvider;

  @Override
  public ImUserSettingPresenter get() {
    return providePresenter();
  }

  public ImUserSettingModule_ProvidePresenterFactory(
      ImUserSettingModule module, Provider<ImUserSettingPresenterImpl> presenterProvider) {
    // These asserts only run with assertions enabled, so a null argument may otherwise surface
    // first inside get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public ImUserSettingPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImUserSettingPresenter> create(
      ImUserSettingModule module, Provider<ImUserSettingPresenterImpl> presenterProvider) {
    return new ImUserSettingModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Static variant for callers that already hold a module and a presenter; unlike the instance
   * method it does no null check on the result.
   */
  public static ImUserSettingPresenter providePresenter(
      ImUserSettingModule instance, ImUserSettingPresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}

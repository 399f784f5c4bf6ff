package com.vallevo.livestreaming.ui.im_user_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingPresenter;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingView;

import javax.inject.Provider;

/**
 * The check below fails fast if the module method ever returns null for this non-nullable binding.
 */
public final class ImUserSettingModule_ProvidePresenterFactory
    implements Factory<ImUserSettingView> {

  private final ImUserSettingModule module;

  private final Provider<ImUserSettingPresenter> presenterProvider;

  @Override
  public ImUserSettingView get() {
    return providePresenter();
  }

  public ImUserSettingModule_ProvidePresenterFactory(
      ImUserSettingModule module, Provider<ImUserSettingPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks the presenter provider on every call; the caching comes from the DoubleCheck wrapper
   * around this factory.
   */
  public ImUserSettingView providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImUserSettingView> create(
      ImUserSettingModule module, Provider<ImUserSettingPresenter> presenterProvider) {
    return new ImUserSettingModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Static form that calls the module method directly, without a provider.
   */
  public static ImUserSettingView providePresenter(
      ImUserSettingModule instance, ImUserSettingPresenter presenter) {
    return instance.providePresenter(presenter);
  }
}

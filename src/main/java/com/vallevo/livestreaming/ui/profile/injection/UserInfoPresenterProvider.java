/*
 * Supplies the UserInfoPresenter contract by taking an OthersProfileInfoPresenter from its
 * provider and passing it through ProfileModule.provideUserInfoPresenter. get() forwards on every
 * call and checks the module's result for null. It holds no instance of its own, so
 * ProfileComponentImpl wraps it in DoubleCheck to keep one presenter per component.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.profile.contract.UserInfoPresenter;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileInfoPresenter;

import javax.inject.Provider;

public final class UserInfoPresenterProvider implements Factory<UserInfoPresenter> {
  private final ProfileModule module;

  private final Provider<OthersProfileInfoPresenter> presenterProvider;

  public UserInfoPresenterProvider(
      ProfileModule module, Provider<OthersProfileInfoPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoPresenter> create(
      ProfileModule module, Provider<OthersProfileInfoPresenter> presenterProvider) {
    return new UserInfoPresenterProvider(module, presenterProvider);
  }

  /** Proxies {@link ProfileModule#provideUserInfoPresenter(OthersProfileInfoPresenter)}. */
  public static UserInfoPresenter proxyProvideUserInfoPresenter(
      ProfileModule instance, OthersProfileInfoPresenter p0) {
    // Calls the module directly with a ready presenter, bypassing both the provider and the null
    // check in get().
    return instance.provideUserInfoPresenter(p0);
  }
}

/*
 * Binds FriendProfilePresenter to the UserProfilePresenter contract as a Dagger Factory around
 * ProfileModule.provideOtherProfilePresenter. Construct it through create(); get() fetches a
 * FriendProfilePresenter, forwards it to the module method and null-checks the result.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.profile.contract.UserProfilePresenter;
import com.vallevo.livestreaming.ui.profile.other.FriendProfilePresenter;

import javax.inject.Provider;

public final class OtherProfilePresenterProvider implements Factory<UserProfilePresenter> {
  private final ProfileModule module;

  private final Provider<FriendProfilePresenter> presenterProvider;

  public OtherProfilePresenterProvider(
      ProfileModule module, Provider<FriendProfilePresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Two calls return the same object only if presenterProvider does, because this class caches
   * nothing itself. With the DoubleCheck providers used in ProfileComponentImpl, both calls yield
   * the one FriendProfilePresenter.
   */
  @Override
  public UserProfilePresenter get() {
    return Preconditions.checkNotNull(
        module.provideOtherProfilePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfilePresenter> create(
      ProfileModule module, Provider<FriendProfilePresenter> presenterProvider) {
    return new OtherProfilePresenterProvider(module, presenterProvider);
  }

  /** Proxies {@link ProfileModule#provideOtherProfilePresenter(FriendProfilePresenter)}. */
  public static UserProfilePresenter proxyProvideOtherProfilePresenter(
      ProfileModule instance, FriendProfilePresenter p0) {
    return instance.provideOtherProfilePresenter(p0);
  }
}

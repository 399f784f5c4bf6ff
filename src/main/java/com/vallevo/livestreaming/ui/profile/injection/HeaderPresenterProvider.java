/*
 * Turns ProfileModule.provideHeaderPresenter into a Factory that hands out a HeaderPresenter as
 * the AddFriendPresenter contract. get() asks the wrapped provider for a HeaderPresenter, runs it
 * through the module method, and throws NullPointerException with the given message if the module
 * returns null.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.profile.contract.AddFriendPresenter;
import com.vallevo.livestreaming.ui.profile.other.HeaderPresenter;

import javax.inject.Provider;

public final class HeaderPresenterProvider implements Factory<AddFriendPresenter> {
  private final ProfileModule module;

  private final Provider<HeaderPresenter> presenterProvider;

  public HeaderPresenterProvider(
      ProfileModule module, Provider<HeaderPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddFriendPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHeaderPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ProfileComponentImpl obtains instances through this static entry; the proxy below calls the
   * module method directly, without any provider.
   */
  public static Factory<AddFriendPresenter> create(
      ProfileModule module, Provider<HeaderPresenter> presenterProvider) {
    return new HeaderPresenterProvider(module, presenterProvider);
  }

  /** Proxies {@link ProfileModule#provideHeaderPresenter(HeaderPresenter)}. */
  public static AddFriendPresenter proxyProvideHeaderPresenter(
      ProfileModule instance, HeaderPresenter p0) {
    return instance.provideHeaderPresenter(p0);
  }
}

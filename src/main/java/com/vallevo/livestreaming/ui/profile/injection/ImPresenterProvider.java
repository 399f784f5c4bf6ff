/*
 * Exposes an ImPresenter as the FriendActionsPresenter contract through
 * ProfileModule.provideImPresenter. Each get() fetches from the wrapped provider first and then
 * calls the module, so the wrapped provider decides how many ImPresenter instances exist;
 * ProfileComponentImpl gives it a DoubleCheck one.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.profile.contract.FriendActionsPresenter;
import com.vallevo.livestreaming.ui.profile.other.ImPresenter;

import javax.inject.Provider;

public final class ImPresenterProvider implements Factory<FriendActionsPresenter> {
  private final ProfileModule module;

  private final Provider<ImPresenter> presenterProvider;

  public ImPresenterProvider(
      ProfileModule module, Provider<ImPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FriendActionsPresenter get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module hands
    // back null.
    return Preconditions.checkNotNull(
        module.provideImPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendActionsPresenter> create(
      ProfileModule module, Provider<ImPresenter> presenterProvider) {
    return new ImPresenterProvider(module, presenterProvider);
  }

  /** Proxies {@link ProfileModule#provideImPresenter(ImPresenter)}. */
  public static FriendActionsPresenter proxyProvideImPresenter(
      ProfileModule instance, ImPresenter p0) {
    return instance.provideImPresenter(p0);
  }
}

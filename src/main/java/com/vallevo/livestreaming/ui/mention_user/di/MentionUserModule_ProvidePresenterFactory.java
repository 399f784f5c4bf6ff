/*
 * Supplies the contract presenter on each get: it asks presenterProvider for a
 * MentionUserPresenter and passes that through MentionUserModule.providePresenter.
 */
package com.vallevo.livestreaming.ui.mention_user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.mention_user.MentionUserPresenter;
import com.vallevo.livestreaming.ui.mention_user.mvp.MentionUserContract;

import javax.inject.Provider;

public final class MentionUserModule_ProvidePresenterFactory
    implements Factory<MentionUserContract.Presenter> {
  private final MentionUserModule module;

  private final Provider<MentionUserPresenter> presenterProvider;

  public MentionUserModule_ProvidePresenterFactory(
      MentionUserModule module, Provider<MentionUserPresenter> presenterProvider) {
    // These asserts check for null only when assertions are enabled. Otherwise a null argument
    // surfaces later, as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MentionUserContract.Presenter get() {
    // A null from the module method is turned into a NullPointerException with this message rather
    // than returned.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; DaggerMentionUserComponent builds its presenter
   * provider through this.
   */
  public static Factory<MentionUserContract.Presenter> create(
      MentionUserModule module, Provider<MentionUserPresenter> presenterProvider) {
    return new MentionUserModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MentionUserModule#providePresenter(MentionUserPresenter)}. */
  public static MentionUserContract.Presenter proxyProvidePresenter(
      MentionUserModule instance, MentionUserPresenter presenter) {
    return instance.providePresenter(presenter);
  }
}

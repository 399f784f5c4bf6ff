/*
 * Adapts PlaybackListModule.providePresenter into a Dagger Factory. On each get it pulls a
 * PlaybackListPresenter from the upstream provider and passes it through the module, which returns
 * it as the contract's Presenter type.
 */
package com.vallevo.livestreaming.ui.playback_list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.playback_list.PlaybackListPresenter;
import com.vallevo.livestreaming.ui.playback_list.contract.PlaybackListContract;

import javax.inject.Provider;

public final class PlaybackListModule_ProvidePresenterFactory
    implements Factory<PlaybackListContract.Presenter> {
  private final PlaybackListModule module;

  private final Provider<PlaybackListPresenter> presenterProvider;

  public PlaybackListModule_ProvidePresenterFactory(
      PlaybackListModule module, Provider<PlaybackListPresenter> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null module would fail only
    // later, when get is called.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaybackListContract.Presenter get() {
    // If the upstream provider returns null, the module passes it through and checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaybackListContract.Presenter> create(
      PlaybackListModule module, Provider<PlaybackListPresenter> presenterProvider) {
    return new PlaybackListModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PlaybackListModule#providePresenter(PlaybackListPresenter)}. */
  public static PlaybackListContract.Presenter proxyProvidePresenter(
      PlaybackListModule instance, PlaybackListPresenter presenter) {
    // Calls the module directly, without the null check that get performs.
    return instance.providePresenter(presenter);
  }
}

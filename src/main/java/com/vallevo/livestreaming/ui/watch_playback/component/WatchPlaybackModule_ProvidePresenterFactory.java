/*
 * Adapts the module's presenter binding to the Provider interface. Each get() pulls a presenter
 * from the supplied provider, passes it through providePresenter and refuses a null result.
 */
package com.vallevo.livestreaming.ui.watch_playback.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackPresenter;

import javax.inject.Provider;

public final class WatchPlaybackModule_ProvidePresenterFactory
    implements Factory<WatchPlaybackPresenter> {
  private final WatchPlaybackModule module;

  private final Provider<com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter> presenterProvider;

  /**
   * Both arguments are required; the asserts check this only when JVM assertions are on.
   */
  public WatchPlaybackModule_ProvidePresenterFactory(
      WatchPlaybackModule module, Provider<com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WatchPlaybackPresenter get() {
    // Nothing is cached here, so repeated get() calls ask presenterProvider each time. The
    // component gets a single instance only because it wraps both this factory and its input in
    // DoubleCheck.
    return Preconditions.checkNotNull(
            module.providePresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchPlaybackPresenter> create(
      WatchPlaybackModule module, Provider<com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter> presenterProvider) {
    return new WatchPlaybackModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static WatchPlaybackPresenter proxyProvidePresenter(
      WatchPlaybackModule instance, com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter presenter) {
    return instance.providePresenter(presenter);
  }
}

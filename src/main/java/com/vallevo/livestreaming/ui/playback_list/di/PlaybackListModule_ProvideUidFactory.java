/*
 * Exposes the module's uid as a Factory of Long, reading the module again on each get.
 */
package com.vallevo.livestreaming.ui.playback_list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackListModule_ProvideUidFactory implements Factory<Long> {
  private final PlaybackListModule module;

  public PlaybackListModule_ProvideUidFactory(PlaybackListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    // provideUid returns a primitive long that is autoboxed here, so the value is never null and
    // this check cannot throw.
    return Preconditions.checkNotNull(
        module.provideUid(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(PlaybackListModule module) {
    return new PlaybackListModule_ProvideUidFactory(module);
  }

  /** Proxies {@link PlaybackListModule#provideUid()}. */
  public static long proxyProvideUid(PlaybackListModule instance) {
    // Returns the primitive directly, with no boxing and no check.
    return instance.provideUid();
  }
}

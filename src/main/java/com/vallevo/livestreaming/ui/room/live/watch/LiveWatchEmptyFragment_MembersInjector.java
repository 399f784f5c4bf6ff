/*
 * Fills a LiveWatchEmptyFragment's bus field with an EventBus from the held provider.
 * injectMembers casts its argument and defers to injectFragment, which throws NullPointerException
 * on a null fragment before assigning. The static injectBus sets the same field from a caller's
 * provider without that check.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveWatchEmptyFragment_MembersInjector implements MembersInjector {
  private final Provider<org.greenrobot.eventbus.EventBus> busProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((LiveWatchEmptyFragment) instance);
  }

  public LiveWatchEmptyFragment_MembersInjector(
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LiveWatchEmptyFragment> create(
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    return new LiveWatchEmptyFragment_MembersInjector(busProvider);
  }

  public void injectFragment(LiveWatchEmptyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static void injectBus(
      LiveWatchEmptyFragment instance, Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}

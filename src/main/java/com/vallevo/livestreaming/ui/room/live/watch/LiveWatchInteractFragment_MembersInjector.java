/*
 * Injects the EventBus into LiveWatchInteractFragment's eventBus field. injectMembers casts its
 * argument and calls injectFragment, which throws NullPointerException for a null fragment before
 * asking the provider. The static injectBus sets the same field from a caller's provider without
 * that check.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveWatchInteractFragment_MembersInjector implements MembersInjector {
  private final Provider<org.greenrobot.eventbus.EventBus> busProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((LiveWatchInteractFragment) instance);
  }

  public LiveWatchInteractFragment_MembersInjector(
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LiveWatchInteractFragment> create(
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    return new LiveWatchInteractFragment_MembersInjector(busProvider);
  }

  public void injectFragment(LiveWatchInteractFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether fragments share one bus depends on the
    // provider's scoping.
    instance.eventBus = busProvider.get();
  }

  public static void injectBus(
      LiveWatchInteractFragment instance, Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }
}

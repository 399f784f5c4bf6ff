/*
 * Dagger members injector that sets FriendListFragment4Share.eventBus from a Provider<EventBus>.
 * injectMembers rejects a null fragment, while the static injectFields writes the field without
 * that check. Each injection calls busProvider.get() again.
 */
package com.vallevo.livestreaming.ui.share;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class FriendListFragmentInjector implements MembersInjector<FriendListFragment4Share> {
  private final Provider<EventBus> busProvider;

  public FriendListFragmentInjector(Provider<EventBus> busProvider) {
    // This is checked only when JVM assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override public void injectMembers(FriendListFragment4Share instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
  }

  public static MembersInjector<FriendListFragment4Share> create(Provider<EventBus> busProvider) {
      return new FriendListFragmentInjector(busProvider);
  }

  public static void injectFields(FriendListFragment4Share instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }
}

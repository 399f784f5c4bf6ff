/*
 * Dagger members injector for an existing FriendListFragment: it writes a Resources and an
 * EventBus, taken from providers, into the fragment's fields. The fields must be visible from this
 * package, since they are assigned directly. injectMembers fills both fields, and the static
 * helpers fill one field each. It never creates the fragment.
 */
package com.vallevo.livestreaming.ui.home.friendlist;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FriendListFragment_MembersInjector implements MembersInjector<FriendListFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  public FriendListFragment_MembersInjector(
      Provider<Resources> resourcesProvider, Provider<EventBus> eventBusProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FriendListFragment> create(
      Provider<Resources> resourcesProvider, Provider<EventBus> eventBusProvider) {
    return new FriendListFragment_MembersInjector(resourcesProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FriendListFragment instance) {
    // Rejects null at once with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so injecting twice may store different objects if the
    // bindings are unscoped.
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * The static helpers set a single field and skip the null check that injectMembers performs.
   */
  public static void injectResources(FriendListFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(FriendListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

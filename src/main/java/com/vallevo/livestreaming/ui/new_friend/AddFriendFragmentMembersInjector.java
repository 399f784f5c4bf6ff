package com.vallevo.livestreaming.ui.new_friend;

import android.content.res.Resources;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class AddFriendFragmentMembersInjector implements dagger.MembersInjector<AddFriendFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public AddFriendFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    // Assertions only run when enabled on the VM, so otherwise a null provider is stored and fails
    // later, when get is called on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(AddFriendFragment instance) {
    // Checked first, so no provider is read for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static dagger.MembersInjector<AddFriendFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new AddFriendFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(AddFriendFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AddFriendFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

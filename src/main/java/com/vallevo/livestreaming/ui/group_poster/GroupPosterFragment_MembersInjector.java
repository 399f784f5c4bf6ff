/*
 * Injects a GroupPosterFragment for Dagger by setting bus and resources from their providers;
 * injectBus and injectResources each set one field.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.content.res.Resources;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GroupPosterFragment_MembersInjector implements MembersInjector<GroupPosterFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  public GroupPosterFragment_MembersInjector(
          Provider<EventBus> busProvider,
          Provider<Resources> resourcesProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupPosterFragment> create(
          Provider<EventBus> busProvider,
          Provider<Resources> resourcesProvider) {
    return new GroupPosterFragment_MembersInjector(
        busProvider,
            resourcesProvider);
  }

  @Override
  public void injectMembers(GroupPosterFragment instance) {
    // A null instance is rejected with a message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each fragment receives whatever instance the provider's
    // scope gives.
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectBus(
          GroupPosterFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectResources(
          GroupPosterFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

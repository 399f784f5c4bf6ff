/*
 * Fills a GroupListFragment's event bus and resources fields by writing them directly from two
 * providers, each read once per injectMembers call.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.content.res.Resources;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GroupListFragmentMembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public GroupListFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // Rejects a null fragment before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes work because the fields have default visibility and this class shares
    // their package.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new GroupListFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * The static helpers set one field each, for callers that inject fields one at a time.
   */
  public static void injectEventBus(GroupListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(GroupListFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

/*
 * Supplies an AllGroupMemberFragment with its event bus and its resources from two providers.
 * injectMembers first rejects a null fragment, then asks each provider for a value and writes it
 * straight into the fragment's eventBus and resources fields. The static injectBus and
 * injectResources each set one of those fields from a provider the caller holds. create only wraps
 * the constructor.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllGroupMemberFragmentMembersInjector implements MembersInjector<AllGroupMemberFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  public AllGroupMemberFragmentMembersInjector(Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider) {
    // These null checks on the providers run only when the JVM has assertions enabled; with them
    // off, a null provider fails later, at its first get call.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(AllGroupMemberFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<AllGroupMemberFragment> create(
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider) {
      return new AllGroupMemberFragmentMembersInjector(busProvider, resourcesProvider);
  }

  public static void injectBus(AllGroupMemberFragment instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }

  public static void injectResources(AllGroupMemberFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

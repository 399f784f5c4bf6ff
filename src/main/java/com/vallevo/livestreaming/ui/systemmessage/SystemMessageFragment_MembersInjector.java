package com.vallevo.livestreaming.ui.systemmessage;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SystemMessageFragment_MembersInjector
    implements MembersInjector<SystemMessageFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  public SystemMessageFragment_MembersInjector(
      Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(SystemMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<SystemMessageFragment> create(
      Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
    return new SystemMessageFragment_MembersInjector(busProvider, resourcesProvider);
  }

  /**
   * Injects the given {@code Provider<EventBus>} into the {@code bus} property injection
   * point.
   */
  public static void injectBus(SystemMessageFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * Injects the given {@code Provider<Resources>} into the {@code resources} property
   * injection point.
   */
  public static void injectResources(
      SystemMessageFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

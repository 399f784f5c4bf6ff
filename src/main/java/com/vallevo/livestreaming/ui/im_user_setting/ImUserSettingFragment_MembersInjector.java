/*
 * Fills the event bus and resources fields of an ImUserSettingFragment from two Dagger providers.
 * The constructor only stores the providers. injectMembers calls get() on each provider once per
 * injection, so whether the fragment shares an instance depends on how each provider is scoped.
 * The static injectEventBus and injectResources methods each set one field without needing an
 * instance of this class.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ImUserSettingFragment_MembersInjector implements MembersInjector<ImUserSettingFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public ImUserSettingFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    // Each assert runs only when assertions are enabled. Without them, a null provider is stored
    // and fails later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ImUserSettingFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new ImUserSettingFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ImUserSettingFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      ImUserSettingFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      ImUserSettingFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

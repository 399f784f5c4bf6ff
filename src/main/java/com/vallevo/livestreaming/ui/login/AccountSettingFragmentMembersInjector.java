/*
 * Fills an AccountSettingFragment's eventBus and resources fields from two providers.
 * injectMembers rejects a null fragment with NullPointerException and then sets both fields. The
 * static injectEventBus and injectResources each set one field, and create only wraps the
 * constructor.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountSettingFragmentMembersInjector implements dagger.MembersInjector<AccountSettingFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public AccountSettingFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on the first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static dagger.MembersInjector<AccountSettingFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new AccountSettingFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(AccountSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one instance is up to the
    // provider.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(AccountSettingFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AccountSettingFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

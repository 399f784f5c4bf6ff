/*
 * Dagger members injector that fills UserVerifyFragment's bus and resources fields from two
 * providers. The providers are stored once at construction, and each injectMembers call asks both
 * for a new get, so whether instances are shared depends on the providers' scopes. The static
 * injectBus and injectResources each set one field and skip the null check.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserVerifyFragmentMembersInjector implements MembersInjector<UserVerifyFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  public UserVerifyFragmentMembersInjector(
      Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {

    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later as a NullPointerException inside injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<UserVerifyFragment> create(
      Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
    return new UserVerifyFragmentMembersInjector(busProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(UserVerifyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectBus(UserVerifyFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectResources(UserVerifyFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

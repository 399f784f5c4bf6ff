/*
 * Dagger members injector for VerifyPhoneFragment. injectMembers fills the eventBus and resources
 * fields from their providers, and two static helpers can set either field on its own. Values are
 * taken from the providers when injection runs, not when the injector is built.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.res.Resources;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifyPhoneFragmentMembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public VerifyPhoneFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {  
    // The asserts run only with assertions enabled; without them a null provider is stored and
    // fails once injection calls it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {  
      return new VerifyPhoneFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {  
    // A null fragment is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(VerifyPhoneFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(VerifyPhoneFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

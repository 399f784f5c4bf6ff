/*
 * Dagger members injector that fills the eventBus field of a LoginWithPhoneCheckPhoneFragment with
 * one value from the EventBus provider per call. injectMembers throws NullPointerException for a
 * null fragment; injectBus does the same assignment statically with no explicit check. The
 * constructor null check is an assert and runs only with assertions enabled.
 */
package com.vallevo.livestreaming.ui.login;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class LoginWithPhoneCheckPhoneFragmentInjector implements MembersInjector<LoginWithPhoneCheckPhoneFragment> {
  private final Provider<EventBus> busProvider;

  public LoginWithPhoneCheckPhoneFragmentInjector(Provider<EventBus> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LoginWithPhoneCheckPhoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
  }
  
  public static MembersInjector<LoginWithPhoneCheckPhoneFragment> create(Provider<EventBus> busProvider) {  return new LoginWithPhoneCheckPhoneFragmentInjector(busProvider);
  }

  public static void injectBus(LoginWithPhoneCheckPhoneFragment instance, Provider<EventBus> busProvider) {    instance.eventBus = busProvider.get();
  }
}

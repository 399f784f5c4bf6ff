/*
 * Dagger members injector that sets the eventBus field of a LoginWithPhoneCheckPasswordFragment
 * from a Provider of EventBus, pulling one value per injection. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectBus assigns the field directly
 * without that check. The constructor's assert only runs when assertions are enabled.
 */
package com.vallevo.livestreaming.ui.login;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class LoginWithPhoneCheckPasswordFragmentInjector implements MembersInjector<LoginWithPhoneCheckPasswordFragment> {
  private final Provider<EventBus> busProvider;

  public LoginWithPhoneCheckPasswordFragmentInjector(Provider<EventBus> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LoginWithPhoneCheckPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
  }
  
  public static MembersInjector<LoginWithPhoneCheckPasswordFragment> create(Provider<EventBus> busProvider) {  return new LoginWithPhoneCheckPasswordFragmentInjector(busProvider);
  }

  public static void injectBus(LoginWithPhoneCheckPasswordFragment instance, Provider<EventBus> busProvider) {    instance.eventBus = busProvider.get();
  }
}

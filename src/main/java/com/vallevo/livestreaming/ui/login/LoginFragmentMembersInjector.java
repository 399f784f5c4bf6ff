/*
 * Sets a LoginFragment's eventBus field from one provider. injectMembers first rejects a null
 * fragment with NullPointerException; the static injectEventBus skips that check.
 */
package com.vallevo.livestreaming.ui.login;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginFragmentMembersInjector implements dagger.MembersInjector<LoginFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LoginFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static dagger.MembersInjector<LoginFragment> create(Provider<EventBus> eventBusProvider) {
    return new LoginFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling get() for each injection leaves instance sharing up to the provider.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(LoginFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

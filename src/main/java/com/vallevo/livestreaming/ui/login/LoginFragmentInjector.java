/*
 * Fills the fragment's eventBus and resources fields from two providers, either both at once
 * through injectMembers or one at a time through the static injectBus and injectResources helpers.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginFragmentInjector implements MembersInjector<LoginWithPhoneCheckVerifyCodeFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The null checks are assert statements, so they run only with assertions enabled; otherwise a
   * null provider is stored and fails later at get().
   */
  public LoginFragmentInjector(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LoginWithPhoneCheckVerifyCodeFragment> create(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {  
      return new LoginFragmentInjector(busProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LoginWithPhoneCheckVerifyCodeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on every injection, so whether fragments share instances depends on
    // the providers.
    instance.eventBus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }
  
  public static void injectBus(LoginWithPhoneCheckVerifyCodeFragment instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }


  public static void injectResources(LoginWithPhoneCheckVerifyCodeFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

}

/*
 * Dagger factory that builds LoginWithPasswordPresenter: the constructor stores a members injector
 * and four providers, and each get constructs a new presenter from one value of each provider, in
 * the constructor's order of bus, auth repo, resources and contact API, then applies member
 * injection. create is a static equivalent of the constructor.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.contact.ContactApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class LoginWithPasswordPresenterFactory implements Factory<LoginWithPasswordPresenter> {
  private final MembersInjector<LoginWithPasswordPresenter> presenterInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<AuthRepo> authRepoProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ContactApi> contactApiProvider;

  public LoginWithPasswordPresenterFactory(
      MembersInjector<LoginWithPasswordPresenter> presenterInjector,
      Provider<EventBus> busProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<ContactApi> contactApiProvider) {  
    // Assert-based null checks only run with assertions enabled; without them a null argument is
    // kept and surfaces as a NullPointerException when get uses it.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert authRepoProvider != null;
    this.authRepoProvider = authRepoProvider;  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;  
    assert contactApiProvider != null;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public LoginWithPasswordPresenter get() {
    // Constructor injection happens first, then injectMembers fills the injected members on that
    // same instance and returns it.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new LoginWithPasswordPresenter(
          busProvider.get(), 
          authRepoProvider.get(), 
          resourcesProvider.get(), 
          contactApiProvider.get()));
  }
  
  public static Factory<LoginWithPasswordPresenter> create(
      MembersInjector<LoginWithPasswordPresenter> presenterInjector,
      Provider<EventBus> busProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<ContactApi> contactApiProvider) {  return new LoginWithPasswordPresenterFactory(
        presenterInjector, 
        busProvider, 
        authRepoProvider, 
        resourcesProvider, 
        contactApiProvider);
  }
}

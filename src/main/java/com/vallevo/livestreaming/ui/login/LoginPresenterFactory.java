/*
 * Dagger factory that builds LoginPresenterImpl: the constructor stores one members injector and
 * six providers, and each get call pulls one value from every provider, constructs a new presenter
 * from them, then runs member injection on it. The provider order in get must match the
 * LoginPresenterImpl constructor: event bus, auth repo, contact API, multimedia API, user repo,
 * context. create is a static shortcut for the constructor with the same arguments.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.Context;

import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {
  private final MembersInjector<LoginPresenterImpl> presenterInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<AuthRepo> authRepoProvider;
  private final Provider<ContactApi> contactApiProvider;
  private final Provider<MultiMediaApi> multiMediaApiProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<Context> contextProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenterImpl> presenterInjector,
      Provider<EventBus> busProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<ContactApi> contactApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Context> contextProvider) {  
    // These checks are assert statements, so they run only when assertions are enabled; otherwise
    // a null argument is stored and fails with a NullPointerException at the first get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert authRepoProvider != null;
    this.authRepoProvider = authRepoProvider;  
    assert contactApiProvider != null;
    this.contactApiProvider = contactApiProvider;  
    assert multiMediaApiProvider != null;
    this.multiMediaApiProvider = multiMediaApiProvider;  
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // injectMembers fills the injected members of the freshly constructed presenter and returns
    // that same instance, so constructor injection always happens before member injection.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new LoginPresenterImpl(
          busProvider.get(), 
          authRepoProvider.get(), 
          contactApiProvider.get(), 
          multiMediaApiProvider.get(), 
          userRepoProvider.get(), 
          contextProvider.get()));
  }
  
  public static Factory<LoginPresenterImpl> create(
      MembersInjector<LoginPresenterImpl> presenterInjector,
      Provider<EventBus> busProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<ContactApi> contactApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Context> contextProvider) {  return new LoginPresenterFactory(
        presenterInjector, 
        busProvider, 
        authRepoProvider, 
        contactApiProvider, 
        multiMediaApiProvider, 
        userRepoProvider, 
        contextProvider);
  }
}

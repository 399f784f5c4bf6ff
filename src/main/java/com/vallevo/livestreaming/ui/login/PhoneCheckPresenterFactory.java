/*
 * Dagger factory for PhoneCheckPresenter: it keeps a members injector plus providers for the event
 * bus, SelfInfoApi and Resources, and each get builds a new presenter from one value of each
 * provider in that constructor order, then runs member injection on it before returning it. create
 * wraps the constructor.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class PhoneCheckPresenterFactory implements Factory<PhoneCheckPresenter> {
  private final MembersInjector<PhoneCheckPresenter> presenterInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<Resources> resourcesProvider;

  public PhoneCheckPresenterFactory(
      MembersInjector<PhoneCheckPresenter> presenterInjector,
      Provider<EventBus> busProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Resources> resourcesProvider) {  
    // The asserts only run with assertions enabled; otherwise a null provider is stored and fails
    // with a NullPointerException on the first get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert selfInfoApiProvider != null;
    this.selfInfoApiProvider = selfInfoApiProvider;  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PhoneCheckPresenter get() {
    return MembersInjectors.injectMembers(
        presenterInjector,
        new PhoneCheckPresenter(
          busProvider.get(), 
          selfInfoApiProvider.get(), 
          resourcesProvider.get()));
  }
  
  public static Factory<PhoneCheckPresenter> create(
      MembersInjector<PhoneCheckPresenter> presenterInjector,
      Provider<EventBus> busProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Resources> resourcesProvider) {  return new PhoneCheckPresenterFactory(
        presenterInjector, 
        busProvider, 
        selfInfoApiProvider, 
        resourcesProvider);
  }
}

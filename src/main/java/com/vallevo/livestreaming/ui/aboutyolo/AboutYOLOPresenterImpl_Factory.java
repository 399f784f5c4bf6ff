/*
 * Builds AboutYOLOPresenterImpl instances for the injection graph: get() passes an EventBus from
 * busProvider to the constructor, then runs the members injector on the new object before
 * returning it. create wraps both dependencies in a factory.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutYOLOPresenterImpl_Factory implements Factory<AboutYOLOPresenterImpl> {
  private final MembersInjector<AboutYOLOPresenterImpl> aboutYOLOPresenterImplMembersInjector;
  private final Provider<EventBus> busProvider;
  public AboutYOLOPresenterImpl_Factory(MembersInjector<AboutYOLOPresenterImpl> aboutYOLOPresenterImplMembersInjector, Provider<EventBus> busProvider) {  
    assert aboutYOLOPresenterImplMembersInjector != null;
    this.aboutYOLOPresenterImplMembersInjector = aboutYOLOPresenterImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override 
  public AboutYOLOPresenterImpl get() {  
    // Each get() makes a new presenter, and the members injector runs after construction, so it
    // sees an object with mBus already set.
    return MembersInjectors.injectMembers(aboutYOLOPresenterImplMembersInjector, new AboutYOLOPresenterImpl(busProvider.get()));
  }

  public static Factory<AboutYOLOPresenterImpl> create(MembersInjector<AboutYOLOPresenterImpl> aboutYOLOPresenterImplMembersInjector, Provider<EventBus> busProvider) {  
    return new AboutYOLOPresenterImpl_Factory(aboutYOLOPresenterImplMembersInjector, busProvider);
  }
}

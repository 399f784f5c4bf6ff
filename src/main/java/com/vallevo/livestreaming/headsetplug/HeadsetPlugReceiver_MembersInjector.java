/*
 * Sets HeadsetPlugReceiver's package-visible eventBus field from a Provider. It can do this
 * through the MembersInjector interface or through the static injectEventBus helper.
 */
package com.vallevo.livestreaming.headsetplug;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class HeadsetPlugReceiver_MembersInjector
    implements MembersInjector<HeadsetPlugReceiver> {
  private final Provider<EventBus> eventBusProvider;

  public HeadsetPlugReceiver_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HeadsetPlugReceiver> create(Provider<EventBus> eventBusProvider) {
    return new HeadsetPlugReceiver_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(HeadsetPlugReceiver instance) {
    // A null receiver is rejected with an explicit message. Each call asks the provider anew, so
    // with DaggerHeadsetPlugComponent's provider the bus comes from
    // ApplicationComponent.eventBus() at injection time.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      HeadsetPlugReceiver instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

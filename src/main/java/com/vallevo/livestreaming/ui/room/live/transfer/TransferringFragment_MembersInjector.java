/*
 * Dagger members injector that fills TransferringFragment's bus field from the provider.
 * injectMembers rejects a null fragment, while the static injectBus sets the field without that
 * check.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class TransferringFragment_MembersInjector implements MembersInjector<TransferringFragment> {
  private final Provider<EventBus> busProvider;

  public TransferringFragment_MembersInjector(Provider<EventBus> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(TransferringFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one EventBus depends on
    // how the provider is bound.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<TransferringFragment> create(Provider<EventBus> busProvider) {  
    return new TransferringFragment_MembersInjector(busProvider);
  }

  public static void injectBus(TransferringFragment instance, Provider<EventBus> busProvider) {  
    instance.bus = busProvider.get();
  }
}

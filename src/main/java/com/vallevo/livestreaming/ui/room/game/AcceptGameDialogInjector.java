/*
 * Fills AcceptGameDialog's selfInfoApi, broadcastApi and eventBus fields from three javax.inject
 * Providers. injectMembers sets all three together. Each static inject method sets one field from
 * one provider. The dialog's fields keep their default values until one of these methods runs.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AcceptGameDialogInjector implements MembersInjector<AcceptGameDialog> {
  private final Provider<SelfInfoApi> selfInfoProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<EventBus> eventBusProvider;

  public AcceptGameDialogInjector(
      Provider<SelfInfoApi> selfInfoProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<EventBus> eventBusProvider) {  
    // These asserts only reject a null provider when the JVM runs with assertions enabled.
    // Otherwise a null provider surfaces as a NullPointerException inside injectMembers.
    assert selfInfoProvider != null;
    this.selfInfoProvider = selfInfoProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AcceptGameDialog> create(Provider<SelfInfoApi> selfInfoProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<EventBus> eventBusProvider) {    return new AcceptGameDialogInjector(selfInfoProvider, broadcastApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AcceptGameDialog instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are filled in the order selfInfoApi, broadcastApi, eventBus. Whether get
    // returns a shared or a fresh object depends on the provider.
    instance.selfInfoApi = selfInfoProvider.get();
    instance.broadcastApi = broadcastApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectSelfInfo(AcceptGameDialog instance, Provider<SelfInfoApi> selfInfoProvider) {
    instance.selfInfoApi = selfInfoProvider.get();
  }

  public static void injectBroadcastApi(AcceptGameDialog instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }

  public static void injectEventBus(AcceptGameDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

/*
 * Fills the broadcastApi and eventBus fields of a CreateGameDialog from providers held since
 * construction. injectMembers draws one value from each provider per call, while the static inject
 * methods set a single field from a provider the caller passes in.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class CreateGameDialogMembersInjector implements MembersInjector<CreateGameDialog> {
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<EventBus> eventBusProvider;
  public CreateGameDialogMembersInjector(Provider<BroadcastApi> broadcastApiProvider, Provider<EventBus> eventBusProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider is kept and fails
    // at the first get().
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }
  public static MembersInjector<CreateGameDialog> create(Provider<BroadcastApi> broadcastApiProvider, Provider<EventBus> eventBusProvider) {
    return new CreateGameDialogMembersInjector(broadcastApiProvider, eventBusProvider);
  }
  @Override
  public void injectMembers(CreateGameDialog instance) {
    // A null dialog is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.broadcastApi = broadcastApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
  public static void injectBroadcastApi(CreateGameDialog instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }
  public static void injectEventBus(CreateGameDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

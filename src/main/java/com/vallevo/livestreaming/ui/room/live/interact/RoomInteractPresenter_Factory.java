/*
 * Builds a RoomInteractPresenter from the EventBus and MultiMediaApi providers and then runs its
 * members injector on the new object.
 */
package com.vallevo.livestreaming.ui.room.live.interact;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RoomInteractPresenter_Factory implements Factory<RoomInteractPresenter> {
  private final MembersInjector<RoomInteractPresenter> membersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<MultiMediaApi> multiMediaApiProvider;

  public RoomInteractPresenter_Factory(
      MembersInjector<RoomInteractPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<MultiMediaApi> multiMediaApiProvider) {

    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert multiMediaApiProvider != null;
    this.multiMediaApiProvider = multiMediaApiProvider;
  }

  @Override
  public RoomInteractPresenter get() {

    // Every call builds a new presenter from fresh provider values and then applies member
    // injection to it.
    return MembersInjectors.injectMembers(membersInjector, new RoomInteractPresenter(busProvider.get(), multiMediaApiProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and both providers in a new factory.
   */
  public static Factory<RoomInteractPresenter> create(
      MembersInjector<RoomInteractPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<MultiMediaApi> multiMediaApiProvider) {

    return new RoomInteractPresenter_Factory(membersInjector, busProvider, multiMediaApiProvider);
  }
};

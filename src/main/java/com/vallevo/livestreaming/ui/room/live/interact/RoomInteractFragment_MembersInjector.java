/*
 * Sets the six @Inject fields of RoomInteractFragment from Dagger providers, either all at once
 * through injectMembers or one field at a time through the static inject methods.
 */
package com.vallevo.livestreaming.ui.room.live.interact;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractPresenter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

/**
 * Holds one provider per injected field and reads from them only when injecting.
 */
public final class RoomInteractFragment_MembersInjector implements MembersInjector<RoomInteractFragment> {
  private final Provider<InteractPresenter> interactPresenterProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<MultiMediaApi> multiMediaApiProvider;

  public RoomInteractFragment_MembersInjector(
      Provider<InteractPresenter> interactPresenterProvider,
      Provider<EventBus> busProvider,
      Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider) {

    // These asserts only take effect when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces later, in injectMembers.
    assert interactPresenterProvider != null;
    this.interactPresenterProvider = interactPresenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert multiMediaApiProvider != null;
    this.multiMediaApiProvider = multiMediaApiProvider;
  }

  @Override
  public void injectMembers(RoomInteractFragment instance) {
    // A null target fails at once with an explicit message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Each provider is asked once per injection, so whether instances are shared between fragments
    // depends on the provider's scope.
    instance.interactPresenter = interactPresenterProvider.get();
    instance.bus = busProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
    instance.broadcastApi = broadcastApiProvider.get();
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  /**
   * Static entry point that wraps the six providers in a new injector.
   */
  public static MembersInjector<RoomInteractFragment> create(
      Provider<InteractPresenter> interactPresenterProvider,
      Provider<EventBus> busProvider,
      Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider) {

    return new RoomInteractFragment_MembersInjector(interactPresenterProvider, busProvider, gsonProvider, resourcesProvider, broadcastApiProvider, multiMediaApiProvider);
  }

  /**
   * The static helpers each set a single field from its provider and do no null check on the
   * instance.
   */
  public static void injectInteractPresenter(RoomInteractFragment instance, Provider<InteractPresenter> interactPresenterProvider) {
    instance.interactPresenter = interactPresenterProvider.get();
  }

  public static void injectBus(RoomInteractFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectGson(RoomInteractFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(RoomInteractFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectBroadcastApi(RoomInteractFragment instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }

  public static void injectMultiMediaApi(RoomInteractFragment instance, Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }
};

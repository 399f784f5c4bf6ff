/*
 * Fills four package-visible fields of a WebSocketService from providers. injectMembers delegates
 * to injectService, which rejects null and then sets gson, eventBus, friendRepo and broadcastRepo
 * in that order, calling each provider once. The static inject methods set a single field from a
 * given provider when only one needs replacing.
 */
package com.vallevo.livestreaming.ws;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WebSocketServiceInjector implements MembersInjector<WebSocketService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  public WebSocketServiceInjector(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces as
    // NullPointerException at the first injection.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
  }

  public static MembersInjector<WebSocketService> create(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider) {
    return new WebSocketServiceInjector(
        gsonProvider, eventBusProvider, friendRepoProvider, broadcastRepoProvider);
  }

  @Override
  public void injectMembers(WebSocketService instance) {
    injectService(instance);
  }

  /**
   * Fails fast on null with a message instead of letting the first field write throw; each get()
   * result is stored as is.
   */
  public void injectService(WebSocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.friendRepo = friendRepoProvider.get();
    instance.broadcastRepo = broadcastRepoProvider.get();
  }

  /**
   * Does not check instance for null, so a null instance throws NullPointerException on the field
   * write; the three methods below behave the same.
   */
  public static void injectGson(
      WebSocketService instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(
      WebSocketService instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectFriendRepo(
      WebSocketService instance, Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }

  public static void injectBroadcastRepo(
      WebSocketService instance, Provider<BroadcastRepo> broadcastRepoProvider) {
    instance.broadcastRepo = broadcastRepoProvider.get();
  }
}

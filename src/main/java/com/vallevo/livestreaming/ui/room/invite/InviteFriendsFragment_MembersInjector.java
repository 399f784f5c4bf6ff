/*
 * Sets an InviteFriendsFragment's bus, resources, gson and chatRepository fields from four
 * providers. injectMembers sets all four in that order on each call, and the static helpers each
 * set one field for callers that hold a single provider.
 */
package com.vallevo.livestreaming.ui.room.invite;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the ChatRepository; InviteComponentBuilder passes the application component's
   * imProvider here.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  public InviteFriendsFragment_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // These asserts are active only with assertions enabled; without them a null provider fails at
    // its first get.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<InviteFriendsFragment> create(
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new InviteFriendsFragment_MembersInjector(
        busProvider, resourcesProvider, gsonProvider, chatRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteFriendsFragment instance) {
    // Checked before any provider is called, so a null fragment triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs on every injection, so whether two fragments share an instance is up to the
    // provider.
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectBus(InviteFriendsFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectResources(
      InviteFriendsFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGson(InviteFriendsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * There is no null check on instance here, unlike in injectMembers.
   */
  public static void injectChatRepository(
      InviteFriendsFragment instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }
}

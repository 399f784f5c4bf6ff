/*
 * Sets MiPushMessageReceiver's four injectable fields from their Providers. injectMembers calls
 * get() on each Provider once per injection, in field order, and rejects a null target with a
 * NullPointerException; each static inject method sets a single field. create() only forwards to
 * the constructor.
 */
package com.vallevo.livestreaming.push.mipush;

import dagger.MembersInjector;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MiPushMessageReceiver_MembersInjector implements MembersInjector<MiPushMessageReceiver> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public MiPushMessageReceiver_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<GroupRepo> groupRepoProvider) {
    // Each assert checks a provider only when assertions are enabled; with them off, a null
    // provider fails later, at injection time.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
  }

  public static MembersInjector<MiPushMessageReceiver> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<GroupRepo> groupRepoProvider) {
    return new MiPushMessageReceiver_MembersInjector(
        eventBusProvider, gsonProvider, friendRepoProvider, groupRepoProvider);
  }

  @Override
  public void injectMembers(MiPushMessageReceiver instance) {
    // Throws before any Provider is touched, so a null target leaves nothing half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on the Provider's binding, not on
    // this class.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.friendRepo = friendRepoProvider.get();
    instance.groupRepo = groupRepoProvider.get();
  }

  /**
   * Sets one field, for callers that inject members piecemeal.
   */
  public static void injectEventBus(
      MiPushMessageReceiver instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(MiPushMessageReceiver instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectFriendRepo(
      MiPushMessageReceiver instance, Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }

  public static void injectGroupRepo(
      MiPushMessageReceiver instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }
}

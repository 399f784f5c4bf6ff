/*
 * Fills the six @Inject fields of JPushLocalReceiver from six providers. The constructor, or
 * create, stores the providers. injectMembers asks each provider for a value and assigns it to the
 * matching field, and the static inject methods do the same for one field at a time. No value is
 * cached here, so each injection gets whatever its provider returns at that moment.
 */
package com.vallevo.livestreaming.push.jpush;

import dagger.MembersInjector;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class JPushLocalReceiver_MembersInjector implements MembersInjector<JPushLocalReceiver> {
  /**
   * There is one provider per injected field. None is called until injection, so building the
   * injector creates no dependency.
   */
  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public JPushLocalReceiver_MembersInjector(
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<GroupRepo> groupRepoProvider) {
    // These asserts run only when assertions are enabled; without them a null provider shows up as
    // a NullPointerException at the first injection.
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
  }

  /**
   * Does the same as the constructor, offered as a static factory with the same argument order.
   */
  public static MembersInjector<JPushLocalReceiver> create(
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<GroupRepo> groupRepoProvider) {
    return new JPushLocalReceiver_MembersInjector(
        broadcastRepoProvider,
        eventBusProvider,
        gsonProvider,
        contactRepositoryProvider,
        friendRepoProvider,
        groupRepoProvider);
  }

  @Override
  public void injectMembers(JPushLocalReceiver instance) {
    // A null receiver is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, the fields before it stay set and
    // the later ones keep their old values.
    instance.broadcastRepo = broadcastRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.contactRepository = contactRepositoryProvider.get();
    instance.friendRepo = friendRepoProvider.get();
    instance.groupRepo = groupRepoProvider.get();
  }

  /**
   * Sets only this field from a new provider call and leaves the other five untouched.
   */
  public static void injectBroadcastRepo(
      JPushLocalReceiver instance, Provider<BroadcastRepo> broadcastRepoProvider) {
    instance.broadcastRepo = broadcastRepoProvider.get();
  }

  /**
   * Like the other single-field helpers, this calls get() once and does no null check on instance,
   * so a null instance throws NullPointerException on the field write.
   */
  public static void injectEventBus(JPushLocalReceiver instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(JPushLocalReceiver instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectContactRepository(
      JPushLocalReceiver instance, Provider<ContactRepository> contactRepositoryProvider) {
    instance.contactRepository = contactRepositoryProvider.get();
  }

  public static void injectFriendRepo(JPushLocalReceiver instance, Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }

  public static void injectGroupRepo(JPushLocalReceiver instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }
}

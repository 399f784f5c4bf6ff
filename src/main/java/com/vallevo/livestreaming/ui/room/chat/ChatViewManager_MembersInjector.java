/*
 * Fills the injected fields of a ChatViewManager: injectMembers asks each of the four providers
 * for a value and writes it directly into the presenter, eventBus, resources and friendRepo
 * fields. The static inject methods set one field each. Every call queries the providers again, so
 * repeated injection replaces earlier values.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.user_info.FriendRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class ChatViewManager_MembersInjector implements MembersInjector<ChatViewManager> {
  private final Provider<ChatPresenter> presenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<FriendRepo> friendRepoProvider;

  public ChatViewManager_MembersInjector(Provider<ChatPresenter> presenterProvider,
                                         Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<FriendRepo> friendRepoProvider) {
    // Assertions run only when enabled in the JVM, so a null provider can be accepted here and
    // fail only later, during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
  }

  public static MembersInjector<ChatViewManager> create(Provider<ChatPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<FriendRepo> friendRepoProvider) {
    return new ChatViewManager_MembersInjector(
        presenterProvider, eventBusProvider, resourcesProvider, friendRepoProvider);
  }

  @Override
  public void injectMembers(ChatViewManager instance) {
    // A null target is rejected with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so a provider that throws leaves the fields after it
    // unset.
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.friendRepo = friendRepoProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the target for null; a null instance
   * ends in a NullPointerException on the assignment.
   */
  public static void injectPresenter(ChatViewManager instance,
      Provider<ChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(ChatViewManager instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ChatViewManager instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectFriendRepo(ChatViewManager instance,
      Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }
}

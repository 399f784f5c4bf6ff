/*
 * Fills the fragment's eventBus, resources and friendRepo fields from Dagger providers.
 * injectMembers sets all three in one pass, each from its own get() call. The static inject
 * methods each set a single field for callers that already hold a fragment and a provider.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.user_info.FriendRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContactNewFriendFragment_MembersInjector implements MembersInjector<ContactNewFriendFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<FriendRepo> friendRepoProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Without
   * them, a null provider fails later, inside injectMembers.
   */
  public ContactNewFriendFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<FriendRepo> friendRepoProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
  }

  public static MembersInjector<ContactNewFriendFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<FriendRepo> friendRepoProvider) {  
      return new ContactNewFriendFragment_MembersInjector(eventBusProvider, resourcesProvider, friendRepoProvider);  
  }

  @Override
  public void injectMembers(ContactNewFriendFragment instance) {  
    // A null fragment fails here at once with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.friendRepo = friendRepoProvider.get();
  }
  
  public static void injectEventBus(ContactNewFriendFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
  
  public static void injectResources(ContactNewFriendFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
  
  public static void injectFriendRepo(ContactNewFriendFragment instance, Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }
}

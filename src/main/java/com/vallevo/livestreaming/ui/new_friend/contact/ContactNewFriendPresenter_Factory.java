/*
 * Builds ContactNewFriendPresenter for Dagger. get delegates to createPresenter, which takes one
 * value from each of the five providers and calls the constructor. It then passes the new instance
 * through the members injector for any field injection and returns it. create is a static shortcut
 * for the constructor.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactNewFriendPresenter_Factory implements Factory<ContactNewFriendPresenter> {
  private final MembersInjector<ContactNewFriendPresenter> membersInjector;
  private final Provider<FriendRepo> friendRepoProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ContactRepository> contactsHelperProvider;
  private final Provider<ContactApi> contactApiProvider;

  /**
   * As in the fragment injector, the asserts check for nulls only when assertions are enabled.
   */
  public ContactNewFriendPresenter_Factory(MembersInjector<ContactNewFriendPresenter> membersInjector, Provider<FriendRepo> friendRepoProvider, Provider<UserRepo> userRepoProvider, Provider<EventBus> eventBusProvider, Provider<ContactRepository> contactsHelperProvider, Provider<ContactApi> contactApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contactsHelperProvider != null;
    this.contactsHelperProvider = contactsHelperProvider;
    assert contactApiProvider != null;
    this.contactApiProvider = contactApiProvider;
  }

  /**
   * The factory keeps no instance, so each call builds a new presenter.
   */
  @Override
  public ContactNewFriendPresenter get() {  
    return createPresenter();
  }
  
  /**
   * Provider values must follow the constructor's order: friendRepo, userRepo, eventBus,
   * contactsHelper, contactApi.
   */
  public ContactNewFriendPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new ContactNewFriendPresenter(friendRepoProvider.get(), userRepoProvider.get(), eventBusProvider.get(), contactsHelperProvider.get(), contactApiProvider.get()));
  }

  public static Factory<ContactNewFriendPresenter> create(MembersInjector<ContactNewFriendPresenter> membersInjector, Provider<FriendRepo> friendRepoProvider, Provider<UserRepo> userRepoProvider, Provider<EventBus> eventBusProvider, Provider<ContactRepository> contactsHelperProvider, Provider<ContactApi> contactApiProvider) {  
      return new ContactNewFriendPresenter_Factory(membersInjector, friendRepoProvider, userRepoProvider, eventBusProvider, contactsHelperProvider, contactApiProvider);  
  }
}

/*
 * Dagger factory for EditRemarkPresenterImpl: get() builds a new presenter on every call from the
 * current EventBus, UserRepo and FriendRepo provider values, then runs the members injector on it
 * before returning it. Any reuse across calls must come from outside this class.
 */
package com.vallevo.livestreaming.ui.profile.edit_remark;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditRemarkPresenter_Factory implements Factory<EditRemarkPresenterImpl> {
  private final MembersInjector<EditRemarkPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  public EditRemarkPresenter_Factory(
      MembersInjector<EditRemarkPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<FriendRepo> friendRepoProvider) {  
    // These null checks are assert statements, active only when JVM assertions are enabled;
    // otherwise a null provider fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
  }

  @Override
  public EditRemarkPresenterImpl get() {  
    // Constructor arguments are fetched in parameter order: event bus, user repo, friend repo.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditRemarkPresenterImpl(
            eventBusProvider.get(), userRepoProvider.get(), friendRepoProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor with the same arguments.
   */
  public static Factory<EditRemarkPresenterImpl> create(
      MembersInjector<EditRemarkPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<FriendRepo> friendRepoProvider) {  
      return new EditRemarkPresenter_Factory(
          membersInjector, eventBusProvider, userRepoProvider, friendRepoProvider);
  }
}

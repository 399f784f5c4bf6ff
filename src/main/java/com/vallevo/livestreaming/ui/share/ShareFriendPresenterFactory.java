/*
 * Dagger factory for ShareFriendPresenter. Each get call builds a new presenter from fresh
 * EventBus and FriendRepo provider values. It then runs the members injector on that presenter
 * before returning it.
 */
package com.vallevo.livestreaming.ui.share;

import com.vallevo.livestreaming.model.user_info.FriendRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class ShareFriendPresenterFactory implements Factory<ShareFriendPresenter> {
  private final MembersInjector<ShareFriendPresenter> friendListInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<FriendRepo> friendRepoProvider;

  public ShareFriendPresenterFactory(MembersInjector<ShareFriendPresenter> friendListInjector,
      Provider<EventBus> busProvider, Provider<FriendRepo> friendRepoProvider) {  
    // These asserts fire only when JVM assertions are enabled; otherwise a null argument is stored
    // as it is.
    assert friendListInjector != null;
    this.friendListInjector = friendListInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
  }

  @Override
  public ShareFriendPresenter get() {
    return createPresenter();
  }
     
  public ShareFriendPresenter createPresenter() {
    // Constructor injection happens first. MembersInjectors.injectMembers then applies
    // friendListInjector to the new instance and returns it.
    return MembersInjectors.injectMembers(
        friendListInjector, new ShareFriendPresenter(busProvider.get(), friendRepoProvider.get()));
  }

  public static Factory<ShareFriendPresenter> create(MembersInjector<ShareFriendPresenter> friendListInjector,
      Provider<EventBus> busProvider, Provider<FriendRepo> friendRepoProvider) {
      return new ShareFriendPresenterFactory(friendListInjector, busProvider, friendRepoProvider);
  }  
}

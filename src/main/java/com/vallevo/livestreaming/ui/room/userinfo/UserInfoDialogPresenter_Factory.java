/*
 * Builds UserInfoDialogPresenter instances for Dagger. The factory holds one Provider per
 * constructor argument plus a MembersInjector. Each get call pulls values from the providers,
 * constructs the presenter, then runs member injection on it. create only forwards its arguments
 * to the constructor.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoDialogPresenter_Factory implements Factory<UserInfoDialogPresenter> {
  private final MembersInjector<UserInfoDialogPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<BroadcastApi> broadcastApiProvider;

  public UserInfoDialogPresenter_Factory(
      MembersInjector<UserInfoDialogPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastApi> broadcastApiProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, with a NullPointerException, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
  }

  @Override
  public UserInfoDialogPresenter get() {
    // Nothing is cached here. Each call constructs a new presenter and asks every provider again,
    // so whether the dependencies are shared depends on those providers. Member injection runs
    // after construction, and its result is what callers receive.
    return MembersInjectors.injectMembers(membersInjector, new UserInfoDialogPresenter(busProvider.get(), friendRepoProvider.get(), userRepoProvider.get(), broadcastApiProvider.get()));
  }

  public static Factory<UserInfoDialogPresenter> create(
      MembersInjector<UserInfoDialogPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastApi> broadcastApiProvider) {
    return new UserInfoDialogPresenter_Factory(membersInjector, busProvider, friendRepoProvider, userRepoProvider, broadcastApiProvider);
  }
}

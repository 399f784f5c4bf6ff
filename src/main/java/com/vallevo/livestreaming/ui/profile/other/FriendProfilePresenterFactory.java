/*
 * Supplies FriendProfilePresenter objects to the dependency graph. Each get() pulls a FriendRepo,
 * a LocationRepository and an EventBus from the providers, passes them to the constructor in that
 * order, runs the members injector on the new presenter and returns it.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import org.greenrobot.eventbus.EventBus;

public final class FriendProfilePresenterFactory implements Factory<FriendProfilePresenter> {
  private final MembersInjector<FriendProfilePresenter> presenterInjector;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<LocationRepository> friendProfileRepoProvider;

  private final Provider<EventBus> busProvider;


public FriendProfilePresenterFactory(
      final MembersInjector<FriendProfilePresenter> presenterInjector,
      final Provider<FriendRepo> friendRepoProvider,
      final Provider<LocationRepository> friendProfileRepoProvider,
      final Provider<EventBus> busProvider){
    // The assert checks only run with assertions enabled; without them a null provider is stored
    // and fails at the first get().
    assert presenterInjector!=null;
    this.presenterInjector = presenterInjector;
    assert friendRepoProvider!=null;
    this.friendRepoProvider = friendRepoProvider;
    assert friendProfileRepoProvider!=null;
    this.friendProfileRepoProvider = friendProfileRepoProvider;
    assert busProvider!=null;
    this.busProvider = busProvider;
  }

  @Override
  public FriendProfilePresenter get(){
     return MembersInjectors.injectMembers(
        presenterInjector,
        new FriendProfilePresenter(friendRepoProvider.get(), friendProfileRepoProvider.get(), busProvider.get()));
  }

  public static Factory<FriendProfilePresenter> create(
      final MembersInjector<FriendProfilePresenter> presenterInjector, final Provider<FriendRepo> friendRepoProvider, final Provider<LocationRepository> friendProfileRepoProvider, final Provider<EventBus> busProvider) {
    return new FriendProfilePresenterFactory(presenterInjector, friendRepoProvider, friendProfileRepoProvider, busProvider);
  }
}

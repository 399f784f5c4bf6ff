/*
 * Supplies HeaderPresenter objects from four providers. get() asks for a LocationRepository, an
 * EventBus, a UserRepo and a FriendRepo in that order and passes them to the HeaderPresenter
 * constructor in the same order. It then applies the members injector to the result. Every call
 * produces a new presenter.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import org.greenrobot.eventbus.EventBus;

public final class OthersProfilePresenterFactory implements Factory<HeaderPresenter> {
  private final MembersInjector<HeaderPresenter> membersInjector;

  private final Provider<LocationRepository> friendProfileRepoProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<FriendRepo> friendRepoProvider;


public OthersProfilePresenterFactory(final MembersInjector<HeaderPresenter> membersInjector,
      final Provider<LocationRepository> friendProfileRepoProvider,
      final Provider<EventBus> busProvider,
      final Provider<UserRepo> userRepoProvider,
      final Provider<FriendRepo> friendRepoProvider){
    // With assertions disabled these checks are skipped, and a null provider only surfaces as a
    // NullPointerException inside get().
    assert membersInjector!=null;
    this.membersInjector = membersInjector;
    assert friendProfileRepoProvider!=null;
    this.friendProfileRepoProvider = friendProfileRepoProvider;
    assert busProvider!=null;
    this.busProvider = busProvider;
    assert userRepoProvider!=null;
    this.userRepoProvider = userRepoProvider;
    assert friendRepoProvider!=null;
    this.friendRepoProvider = friendRepoProvider;
  }

  @Override
  public HeaderPresenter get(){
     return MembersInjectors.injectMembers(
        membersInjector,
        new HeaderPresenter(
                friendProfileRepoProvider.get(), busProvider.get(), userRepoProvider.get(), friendRepoProvider.get()));
  }

  public static Factory<HeaderPresenter> create(
      final MembersInjector<HeaderPresenter> membersInjector, final Provider<LocationRepository> friendProfileRepoProvider, final Provider<EventBus> busProvider, final Provider<UserRepo> userRepoProvider, final Provider<FriendRepo> friendRepoProvider) {
    return new OthersProfilePresenterFactory(membersInjector, friendProfileRepoProvider, busProvider, userRepoProvider, friendRepoProvider);
  }
}

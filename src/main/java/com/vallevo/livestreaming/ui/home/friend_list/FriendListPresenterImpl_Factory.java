/*
 * Dagger factory that builds a FriendListPresenterImpl from three providers and then runs the
 * members injector on it. get caches nothing, so every call pulls a value from each provider and
 * constructs a new presenter. Any sharing that the @ActivityScope annotation calls for is applied
 * by the component around this factory. create is a static way to build the factory from the same
 * four arguments.
 */
package com.vallevo.livestreaming.ui.home.friend_list;

import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.FriendRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FriendListPresenterImpl_Factory implements Factory<FriendListPresenterImpl> {
  private final MembersInjector<FriendListPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  public FriendListPresenterImpl_Factory(
      MembersInjector<FriendListPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<CommonApi> commonApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public FriendListPresenterImpl get() {
    // The constructor runs first, with provider values taken in the order event bus, friend repo,
    // common API. The members injector then fills any injected members of the new object, and
    // injectMembers returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendListPresenterImpl(
            eventBusProvider.get(), friendRepoProvider.get(), commonApiProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface the component stores.
   */
  public static Factory<FriendListPresenterImpl> create(
      MembersInjector<FriendListPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<CommonApi> commonApiProvider) {
    return new FriendListPresenterImpl_Factory(
        membersInjector, eventBusProvider, friendRepoProvider, commonApiProvider);
  }
}

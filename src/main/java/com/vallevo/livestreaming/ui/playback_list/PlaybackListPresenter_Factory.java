/*
 * Builds playback list presenters for Dagger. It keeps one provider for each constructor argument,
 * plus a members injector. Each get call asks every provider for a value and constructs a new
 * presenter with those values in constructor order. It then passes the presenter through the
 * members injector and returns it. create is a static shortcut for the constructor.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackListPresenter_Factory implements Factory<PlaybackListPresenter> {
  private final MembersInjector<PlaybackListPresenter> presenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BroadcastApi> broadcastApiProvider;

  /**
   * The group id arrives boxed and is unboxed when passed to the constructor, so a provider that
   * returns null makes get throw a NullPointerException.
   */
  private final Provider<Long> groupIdProvider;

  public PlaybackListPresenter_Factory(
      MembersInjector<PlaybackListPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<Long> groupIdProvider) {  
    // As with any Java assert, these null checks run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;    
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;    
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;    
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;    
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;    
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;    
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;    
    assert groupIdProvider != null;
    this.groupIdProvider = groupIdProvider;  
  }

  @Override
  public PlaybackListPresenter get() {  
    // The arguments must stay in constructor order: eventBus, groupApi, groupRepo, userRepo,
    // resources, broadcastApi, groupId. Construction happens before members injection, so the
    // constructor cannot rely on anything the members injector sets.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new PlaybackListPresenter(
        eventBusProvider.get(), 
        groupApiProvider.get(), 
        groupRepoProvider.get(), 
        userRepoProvider.get(), 
        resourcesProvider.get(), 
        broadcastApiProvider.get(), 
        groupIdProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the new factory typed as the Factory
   * interface.
   */
  public static Factory<PlaybackListPresenter> create(
      MembersInjector<PlaybackListPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<Long> groupIdProvider) {  
    return new PlaybackListPresenter_Factory(
        presenterProvider, eventBusProvider, groupApiProvider, groupRepoProvider, userRepoProvider, resourcesProvider, broadcastApiProvider, groupIdProvider);
  }
}

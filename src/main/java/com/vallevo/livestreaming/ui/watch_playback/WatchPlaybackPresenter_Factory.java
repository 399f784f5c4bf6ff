/*
 * Dagger factory for WatchPlaybackPresenter. Each get() builds a new presenter from the five
 * providers and then runs the members injector on it. The factory keeps no instance itself, so
 * every get() returns a new presenter.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class WatchPlaybackPresenter_Factory implements Factory<WatchPlaybackPresenter> {
  /**
   * Runs after construction, for any injected fields or methods of the presenter.
   */
  private final MembersInjector<WatchPlaybackPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<Resources> resourcesProvider;

  public WatchPlaybackPresenter_Factory(MembersInjector<WatchPlaybackPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<GroupRepo> groupRepoProvider, Provider<UserRepo> userRepoProvider, Provider<Resources> resourcesProvider) {
    // These guard against nulls only when assertions are enabled; otherwise a null provider fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WatchPlaybackPresenter get() {
    return createPresenter();
  }

  public WatchPlaybackPresenter createPresenter() {
    // Providers are called in constructor parameter order: bus, broadcast API, group repo, user
    // repo, resources.
    return MembersInjectors.injectMembers(
    membersInjector, new WatchPlaybackPresenter(eventBusProvider.get(), broadcastApiProvider.get(), groupRepoProvider.get(), userRepoProvider.get(), resourcesProvider.get()));
  }

  /**
   * Static creator that passes its arguments to the constructor unchanged.
   */
  public static Factory<WatchPlaybackPresenter> create(MembersInjector<WatchPlaybackPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<GroupRepo> groupRepoProvider, Provider<UserRepo> userRepoProvider, Provider<Resources> resourcesProvider) {
    return new WatchPlaybackPresenter_Factory(membersInjector, eventBusProvider, broadcastApiProvider, groupRepoProvider, userRepoProvider, resourcesProvider);
  }
}

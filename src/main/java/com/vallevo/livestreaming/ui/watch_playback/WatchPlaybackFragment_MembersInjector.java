/*
 * Dagger members injector for WatchPlaybackFragment that sets its EventBus, Resources and UserRepo
 * fields from three providers. injectMembers sets all three on a non-null instance. Each static
 * inject method sets one field, for callers that inject field by field.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * {@link MembersInjector} implementation for {@link WatchPlaybackFragment}.
 *
 */
public final class WatchPlaybackFragment_MembersInjector
    implements MembersInjector<WatchPlaybackFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepo> userRepoProvider;

  public WatchPlaybackFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserRepo> userRepoProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails at its first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<WatchPlaybackFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserRepo> userRepoProvider) {
    return new WatchPlaybackFragment_MembersInjector(
        eventBusProvider, resourcesProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(WatchPlaybackFragment instance) {
    // Null is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so the provider decides whether instances are
    // shared.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(
      WatchPlaybackFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      WatchPlaybackFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Sets only userRepo, with no null check on the instance.
   */
  public static void injectUserRepo(
      WatchPlaybackFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}

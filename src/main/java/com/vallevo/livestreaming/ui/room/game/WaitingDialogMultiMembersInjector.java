/*
 * Dagger MembersInjector that fills the eventBus, broadcastApi and userRepo fields of a
 * WaitingDialogMulti from three providers. injectMembers sets all three in one call, while the
 * static inject methods each set a single field for callers that need only one.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class WaitingDialogMultiMembersInjector implements MembersInjector<WaitingDialogMulti> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<BroadcastApi> broadcastApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  public WaitingDialogMultiMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<UserRepo> userRepoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<WaitingDialogMulti> create(
      Provider<EventBus> eventBusProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<UserRepo> userRepoProvider) {
    return new WaitingDialogMultiMembersInjector(
        eventBusProvider, broadcastApiProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(WaitingDialogMulti instance) {
    // A null instance is rejected up front with a clear message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so an unscoped binding gives each injected dialog its
    // own object.
    instance.eventBus = eventBusProvider.get();
    instance.broadcastApi = broadcastApiProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * No null check here: a null instance throws NullPointerException on the field write.
   */
  public static void injectEventBus(WaitingDialogMulti instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectBroadcastApi(WaitingDialogMulti instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }

  public static void injectUserRepo(WaitingDialogMulti instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}

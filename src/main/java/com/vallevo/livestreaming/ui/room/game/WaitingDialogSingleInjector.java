/*
 * Fills WaitingDialogSingle's eventBus, broadcastApi and userRepo fields from three javax.inject
 * Providers. injectMembers sets all three together. Each static inject method sets one field from
 * one provider. The dialog's fields keep their default values until one of these methods runs.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WaitingDialogSingleInjector implements MembersInjector<WaitingDialogSingle> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<UserRepo> userRepoProvider;

  public WaitingDialogSingleInjector(
      Provider<EventBus> eventBusProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<UserRepo> userRepoProvider) {  
    // These asserts only reject a null provider when the JVM runs with assertions enabled.
    // Otherwise a null provider surfaces as a NullPointerException inside injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<WaitingDialogSingle> create(Provider<EventBus> eventBusProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<UserRepo> userRepoProvider) {    return new WaitingDialogSingleInjector(eventBusProvider, broadcastApiProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(WaitingDialogSingle instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are filled in the order eventBus, broadcastApi, userRepo. Whether get
    // returns a shared or a fresh object depends on the provider.
    instance.eventBus = eventBusProvider.get();
    instance.broadcastApi = broadcastApiProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(WaitingDialogSingle instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectBroadcastApi(WaitingDialogSingle instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }

  public static void injectUserRepo(WaitingDialogSingle instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}

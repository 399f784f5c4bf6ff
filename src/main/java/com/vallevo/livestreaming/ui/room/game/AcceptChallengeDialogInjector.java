/*
 * Fills AcceptChallengeDialog's userRepo, broadcastApi and eventBus fields from three javax.inject
 * Providers. injectMembers sets all three together by calling each provider's get. Each static
 * inject method sets one field from one provider. The dialog's fields keep their default values
 * until one of these methods runs.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AcceptChallengeDialogInjector implements MembersInjector<AcceptChallengeDialog> {
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<EventBus> eventBusProvider;

  public AcceptChallengeDialogInjector(
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<EventBus> eventBusProvider) {  
    // These asserts only reject a null provider when the JVM runs with assertions enabled.
    // Otherwise a null provider shows up later, as a NullPointerException inside injectMembers.
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AcceptChallengeDialog> create(Provider<UserRepo> userRepoProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<EventBus> eventBusProvider) {    return new AcceptChallengeDialogInjector(userRepoProvider, broadcastApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AcceptChallengeDialog instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are filled in the order userRepo, broadcastApi, eventBus. Whether get
    // returns a shared or a fresh object is decided by the provider, not here.
    instance.userRepo = userRepoProvider.get();
    instance.broadcastApi = broadcastApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(AcceptChallengeDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectBroadcastApi(AcceptChallengeDialog instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }

  public static void injectEventBus(AcceptChallengeDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

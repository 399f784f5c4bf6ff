/*
 * Fills the three injected fields of a CreateChallengeDialog (selfInfoApi, broadcastApi and
 * eventBus) from providers held since construction. injectMembers draws one value from each
 * provider per call, in that order, while the static inject methods set a single field from a
 * provider the caller passes in. One injector's providers serve every dialog it injects.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class CreateChallengeDialogMembersInjector implements MembersInjector<CreateChallengeDialog> {
  private final Provider<SelfInfoApi> selfInfoProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<EventBus> eventBusProvider;
  public CreateChallengeDialogMembersInjector(Provider<SelfInfoApi> selfInfoProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<EventBus> eventBusProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException at the first injection.
    assert selfInfoProvider != null;
    this.selfInfoProvider = selfInfoProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }
  public static MembersInjector<CreateChallengeDialog> create(Provider<SelfInfoApi> selfInfoProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<EventBus> eventBusProvider) {
    return new CreateChallengeDialogMembersInjector(selfInfoProvider, broadcastApiProvider, eventBusProvider);
  }
  @Override
  public void injectMembers(CreateChallengeDialog instance) {
    // Fails early with a clear message instead of a bare NullPointerException at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selfInfoApi = selfInfoProvider.get();
    instance.broadcastApi = broadcastApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
  public static void injectSelfInfoApi(CreateChallengeDialog instance, Provider<SelfInfoApi> selfInfoProvider) {
    instance.selfInfoApi = selfInfoProvider.get();
  }
  public static void injectBroadcastApi(CreateChallengeDialog instance, Provider<BroadcastApi> broadcastApiProvider) {
    instance.broadcastApi = broadcastApiProvider.get();
  }
  public static void injectEventBus(CreateChallengeDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

/*
 * Dagger factory that builds a new TransferPresenter on each get() call. It pulls the EventBus and
 * BroadcastRepo from their providers and calls the constructor. It then runs the members injector
 * over the new instance before returning it.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class TransferPresenter_Factory implements Factory<TransferPresenter> {
  private final MembersInjector<TransferPresenter> membersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<BroadcastRepo> repoProvider;

  public TransferPresenter_Factory(MembersInjector<TransferPresenter> membersInjector, Provider<EventBus> busProvider, Provider<BroadcastRepo> repoProvider) {  
    // These asserts check for null only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public TransferPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new TransferPresenter(busProvider.get(), repoProvider.get()));
  }

  /**
   * Static creator taking the same three arguments as the constructor and applying the same
   * checks.
   */
  public static Factory<TransferPresenter> create(MembersInjector<TransferPresenter> membersInjector, Provider<EventBus> busProvider, Provider<BroadcastRepo> repoProvider) {  
    return new TransferPresenter_Factory(membersInjector, busProvider, repoProvider);
  }
}

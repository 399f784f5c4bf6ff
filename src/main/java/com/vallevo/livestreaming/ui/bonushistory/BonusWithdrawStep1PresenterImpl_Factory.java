/*
 * Makes a fresh BonusWithdrawStep1PresenterImpl on every get() from the current EventBus provider
 * value, then runs the members injector over it before returning it.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BonusWithdrawStep1PresenterImpl_Factory implements Factory<BonusWithdrawStep1PresenterImpl> {
  private final MembersInjector<BonusWithdrawStep1PresenterImpl> membersInjector;
  private final Provider<EventBus> busProvider;

  /**
   * A null argument is caught only when assertions are enabled; otherwise it fails at the first
   * get().
   */
  public BonusWithdrawStep1PresenterImpl_Factory(MembersInjector<BonusWithdrawStep1PresenterImpl> membersInjector, Provider<EventBus> busProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public BonusWithdrawStep1PresenterImpl get() {
    // The object is constructed before member injection, and the same instance comes back from
    // injectMembers.
    return MembersInjectors.injectMembers(membersInjector, new BonusWithdrawStep1PresenterImpl(busProvider.get()));
  }

  /**
   * Builds the same factory as the constructor, typed as a Factory.
   */
  public static Factory<BonusWithdrawStep1PresenterImpl> create(MembersInjector<BonusWithdrawStep1PresenterImpl> membersInjector, Provider<EventBus> busProvider) {
    return new BonusWithdrawStep1PresenterImpl_Factory(membersInjector, busProvider);
  }
}

/*
 * Sets the single bus field of a BonusWithdrawCashStep2Fragment from its provider, either through
 * injectMembers after a null check or through the static injectBus.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusWithdrawCashStep2Fragment_MembersInjector implements MembersInjector<BonusWithdrawCashStep2Fragment> {
  private final Provider<EventBus> busProvider;

  public BonusWithdrawCashStep2Fragment_MembersInjector(Provider<EventBus> busProvider) {
    // Checked only when Java assertions are on; otherwise a null provider fails at injection time.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BonusWithdrawCashStep2Fragment> create(Provider<EventBus> busProvider) {
    return new BonusWithdrawCashStep2Fragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BonusWithdrawCashStep2Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so scoping decides whether fragments share a bus.
    instance.bus = busProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on the fragment.
   */
  public static void injectBus(BonusWithdrawCashStep2Fragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}

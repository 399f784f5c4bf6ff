/*
 * Sets the eventBus and resources fields of a BonusWithdrawCashStep1Fragment from two providers.
 * injectMembers null-checks the fragment and sets both fields, while injectEventBus and
 * injectResources each set one field alone. Each injection calls the providers again instead of
 * reusing earlier values.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.res.Resources;
import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusWithdrawCashStep1Fragment_MembersInjector implements MembersInjector<BonusWithdrawCashStep1Fragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public BonusWithdrawCashStep1Fragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    // With assertions disabled, a null provider passes here and fails only when injection calls
    // get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BonusWithdrawCashStep1Fragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new BonusWithdrawCashStep1Fragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BonusWithdrawCashStep1Fragment instance) {
    // Rejects a null fragment before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes; the fragment's fields must be visible within the package.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Assigns eventBus alone, without checking the fragment for null.
   */
  public static void injectEventBus(BonusWithdrawCashStep1Fragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Assigns resources alone, without checking the fragment for null.
   */
  public static void injectResources(BonusWithdrawCashStep1Fragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

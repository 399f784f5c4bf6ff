/*
 * Sets the eventBus and resources fields of a BonusWithdrawCashBindWeiXinFragment from their
 * providers. injectMembers sets both fields after a null check, while the two static methods each
 * set one field alone. Providers are kept rather than values, so each injection asks them again.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.res.Resources;
import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusWithdrawCashBindWeiXinFragment_MembersInjector implements MembersInjector<BonusWithdrawCashBindWeiXinFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public BonusWithdrawCashBindWeiXinFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    // Null providers are rejected only under enabled assertions; otherwise they are stored and
    // fail at the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BonusWithdrawCashBindWeiXinFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new BonusWithdrawCashBindWeiXinFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BonusWithdrawCashBindWeiXinFragment instance) {
    // A null fragment fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written directly, so the fragment must keep them non-private.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Sets eventBus only; resources is untouched and the fragment is not null-checked.
   */
  public static void injectEventBus(BonusWithdrawCashBindWeiXinFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets resources only, with no null check on the fragment.
   */
  public static void injectResources(BonusWithdrawCashBindWeiXinFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

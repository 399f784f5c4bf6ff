/*
 * Dagger members injector that fills the fragment's eventBus, withdrawType and resources fields
 * from three providers. injectMembers sets all three, calling each provider's get once. The static
 * inject methods each set one field on their own.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawInputFragmentMembersInjector implements MembersInjector<WithdrawInputFragment> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Integer> withdrawTypeProvider;
  /**
   * The parameters arrive in the order eventBus, withdrawType, resources, which differs from the
   * field declaration order, so callers must follow this order.
   */
  public WithdrawInputFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, 
      Provider<Integer> withdrawTypeProvider, 
      Provider<Resources> resourcesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert withdrawTypeProvider != null;
    this.withdrawTypeProvider = withdrawTypeProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(WithdrawInputFragment instance) {
    // A null target fails at once with a NullPointerException rather than at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // The Integer from the provider is unboxed into the int field, so a null value throws
    // NullPointerException.
    instance.withdrawType = withdrawTypeProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<WithdrawInputFragment> create(
      Provider<EventBus> eventBusProvider, 
      Provider<Integer> withdrawTypeProvider, 
      Provider<Resources> resourcesProvider) {
    return new WithdrawInputFragmentMembersInjector(
        eventBusProvider, withdrawTypeProvider, resourcesProvider);
  }

  /**
   * The static setters do no null check on the instance, unlike injectMembers.
   */
  public static void injectEventBus(WithdrawInputFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectWithdrawType(WithdrawInputFragment instance, Provider<Integer> withdrawTypeProvider) {
    // Same unboxing as in injectMembers: a null Integer from the provider throws
    // NullPointerException.
    instance.withdrawType = withdrawTypeProvider.get();
  }

  public static void injectResources(WithdrawInputFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

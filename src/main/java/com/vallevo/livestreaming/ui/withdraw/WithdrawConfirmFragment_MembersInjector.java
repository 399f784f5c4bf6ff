/*
 * A Dagger members injector whose only work is setting the eventBus field of a
 * WithdrawConfirmFragment. injectMembers does this as part of a full injection, and the static
 * injectFragmentBus does the same from a provider passed in.
 */
package com.vallevo.livestreaming.ui.withdraw;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class WithdrawConfirmFragment_MembersInjector
    implements MembersInjector<WithdrawConfirmFragment> {
  private final Provider<EventBus> busProvider;

  public WithdrawConfirmFragment_MembersInjector(Provider<EventBus> busProvider) {
    // The null check is active only when Java assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WithdrawConfirmFragment> create(
      Provider<EventBus> busProvider) {
    return new WithdrawConfirmFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(WithdrawConfirmFragment instance) {
    // A null fragment fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
  }

  public static void injectFragmentBus(WithdrawConfirmFragment instance,
      Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }
}

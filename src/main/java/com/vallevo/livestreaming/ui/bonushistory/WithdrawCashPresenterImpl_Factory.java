/*
 * Creates a new WithdrawCashPresenterImpl on each get() from the current EventBus and SelfInfoApi
 * provider values, then runs the members injector over it and returns the same instance.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawCashPresenterImpl_Factory implements Factory<WithdrawCashPresenterImpl> {
  private final MembersInjector<WithdrawCashPresenterImpl> membersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public WithdrawCashPresenterImpl_Factory(MembersInjector<WithdrawCashPresenterImpl> membersInjector, Provider<EventBus> busProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    // The asserts work only with assertions enabled; otherwise a null provider stays stored until
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert selfInfoApiProvider != null;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public WithdrawCashPresenterImpl get() {
    // Construction comes first and member injection second, so injected members are set on an
    // already-built presenter.
    return MembersInjectors.injectMembers(membersInjector, new WithdrawCashPresenterImpl(busProvider.get(), selfInfoApiProvider.get()));
  }

  /**
   * Builds the same factory as the constructor, typed as a Factory.
   */
  public static Factory<WithdrawCashPresenterImpl> create(MembersInjector<WithdrawCashPresenterImpl> membersInjector, Provider<EventBus> busProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    return new WithdrawCashPresenterImpl_Factory(membersInjector, busProvider, selfInfoApiProvider);
  }
}

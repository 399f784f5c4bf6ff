/*
 * A Dagger factory for WithdrawPresenter. Each get() builds a new presenter from the bus, withdraw
 * type and SelfInfoApi providers, then runs the members injector on it before returning it.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import org.greenrobot.eventbus.EventBus;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  /**
   * The withdraw type arrives boxed because a Provider yields objects. createPresenter unboxes it
   * with intValue, so a provider that returns null throws NullPointerException there.
   */
  private final Provider<Integer> withdrawTypeProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public WithdrawPresenter_Factory(MembersInjector<WithdrawPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<Integer> withdrawTypeProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    // These checks are active only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert withdrawTypeProvider != null;
    this.withdrawTypeProvider = withdrawTypeProvider;
    assert selfInfoApiProvider != null;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public WithdrawPresenter get() {
    return createPresenter();
  }

  public WithdrawPresenter createPresenter() {
    // The constructor runs first and member injection second, so any injected fields are unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector,
        new WithdrawPresenter(busProvider.get(),
            withdrawTypeProvider.get().intValue(),
            selfInfoApiProvider.get()));
  }

  public static Factory<WithdrawPresenter> create(MembersInjector<WithdrawPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<Integer> withdrawTypeProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new WithdrawPresenter_Factory(membersInjector, busProvider, withdrawTypeProvider, selfInfoApiProvider);
  }
}

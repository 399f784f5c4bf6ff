/*
 * Dagger factory for GoldCoinPresenter. get builds a new presenter from the bus and SelfInfoApi
 * providers, then runs the members injector on it before returning it. Each get returns a fresh
 * instance unless an enclosing scope caches the result.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class GoldCoinPresenter_Factory implements Factory<GoldCoinPresenter> {
  private final MembersInjector<GoldCoinPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<SelfInfoApi> selfInfoProvider;

  public GoldCoinPresenter_Factory(
      MembersInjector<GoldCoinPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<SelfInfoApi> selfInfoProvider) {
    // These checks use assert, which Java skips unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert selfInfoProvider != null;
    this.selfInfoProvider = selfInfoProvider;
  }

  @Override
  public GoldCoinPresenter get() {
    // Constructor dependencies are supplied first; the members injector then fills any injected
    // fields or methods the class or its supertypes declare.
    return MembersInjectors.injectMembers(
        membersInjector, new GoldCoinPresenter(busProvider.get(), selfInfoProvider.get()));
  }

  public static Factory<GoldCoinPresenter> create(
      MembersInjector<GoldCoinPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<SelfInfoApi> selfInfoProvider) {
    return new GoldCoinPresenter_Factory(membersInjector, busProvider, selfInfoProvider);
  }
}

/*
 * Builds LiveWatchEmptyPresenter instances on demand. get defers to createPresenter, which
 * constructs a presenter around a bus taken from the provider. It then runs the members injector
 * over that presenter through MembersInjectors.injectMembers and returns it. Nothing is cached, so
 * every get yields a new presenter.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveWatchEmptyPresenter_Factory implements Factory {
  private final MembersInjector<LiveWatchEmptyPresenter> membersInjector;

  private final Provider<org.greenrobot.eventbus.EventBus> busProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public LiveWatchEmptyPresenter_Factory(
      MembersInjector<LiveWatchEmptyPresenter> membersInjector,
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public LiveWatchEmptyPresenter createPresenter() {
    // Construction has to come first, because members injection needs an existing instance to
    // write into.
    return MembersInjectors.injectMembers(membersInjector, new LiveWatchEmptyPresenter(busProvider.get()));
  }

  public static Factory<LiveWatchEmptyPresenter> create(
      MembersInjector<LiveWatchEmptyPresenter> membersInjector,
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    return new LiveWatchEmptyPresenter_Factory(membersInjector, busProvider);
  }
}

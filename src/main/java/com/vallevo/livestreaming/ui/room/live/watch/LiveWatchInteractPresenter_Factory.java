/*
 * Creates LiveWatchInteractPresenter objects each time get is called. createPresenter builds a
 * presenter around a bus from the provider, runs the members injector over it through
 * MembersInjectors.injectMembers, and returns it. No instance is reused between calls.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveWatchInteractPresenter_Factory implements Factory {
  private final MembersInjector<LiveWatchInteractPresenter> membersInjector;

  private final Provider<org.greenrobot.eventbus.EventBus> busProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public LiveWatchInteractPresenter_Factory(
      MembersInjector<LiveWatchInteractPresenter> membersInjector,
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public LiveWatchInteractPresenter createPresenter() {
    // The presenter has to exist before members injection can write into it, which is why
    // construction and injection are nested in this order.
    return MembersInjectors.injectMembers(membersInjector, new LiveWatchInteractPresenter(busProvider.get()));
  }

  public static Factory<LiveWatchInteractPresenter> create(
      MembersInjector<LiveWatchInteractPresenter> membersInjector,
      Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    return new LiveWatchInteractPresenter_Factory(membersInjector, busProvider);
  }
}

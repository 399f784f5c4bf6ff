/*
 * Dagger factory that produces a new SelfInfoPresenter on each get. It pulls the bus and location
 * repository from their providers, calls the constructor, then runs the members injector on the
 * result before returning it.
 */
package com.vallevo.livestreaming.ui.edit_info;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

public final class SelfInfoPresenterFactory implements Factory<SelfInfoPresenter> {
  private final MembersInjector<SelfInfoPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<LocationRepository> profileRepoProvider;

  public SelfInfoPresenterFactory(
      MembersInjector<SelfInfoPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<LocationRepository> profileRepoProvider) {
    // Null checks only hold with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileRepoProvider != null;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public SelfInfoPresenter get() {
    return newInstance();
  }

  public SelfInfoPresenter newInstance() {
    // MembersInjectors.injectMembers applies the injector to the freshly built presenter and
    // returns that same instance, so constructor arguments are set before any field injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelfInfoPresenter(busProvider.get(), profileRepoProvider.get()));
  }

  public static Factory<SelfInfoPresenter> create(
      MembersInjector<SelfInfoPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<LocationRepository> profileRepoProvider) {
    return new SelfInfoPresenterFactory(membersInjector, busProvider, profileRepoProvider);
  }
}

/*
 * Builds UpdateLocationPresenter objects for injection. get() delegates to
 * newUpdateLocationPresenter, which pulls the EventBus, UserRepo and LocationRepository from their
 * providers and passes them to the constructor. It then runs the members injector on the result
 * and returns that instance. A new presenter is made on every get(); create is a static wrapper
 * around the constructor, whose asserts check the providers only when assertions are enabled.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateLocationPresenter_Factory implements Factory<UpdateLocationPresenter> {
  private final MembersInjector<UpdateLocationPresenter> injector;

    private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<LocationRepository> locationRepoProvider;

  public UpdateLocationPresenter_Factory(
      MembersInjector<UpdateLocationPresenter> injector,
        Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<LocationRepository> locationRepoProvider) {
    assert injector != null;
    this.injector = injector;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert locationRepoProvider != null;
    this.locationRepoProvider = locationRepoProvider;
  }

  @Override
  public UpdateLocationPresenter get() {
    return newUpdateLocationPresenter();
  }

  public static Factory<UpdateLocationPresenter> create(
      MembersInjector<UpdateLocationPresenter> injector,
        Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<LocationRepository> locationRepoProvider) {
    return new UpdateLocationPresenter_Factory(injector, eventBusProvider, userRepoProvider, locationRepoProvider);
  }

  public UpdateLocationPresenter newUpdateLocationPresenter() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns the same
    // object.
    return MembersInjectors.injectMembers(injector, new UpdateLocationPresenter(eventBusProvider.get(), userRepoProvider.get(), locationRepoProvider.get()));
  }
}

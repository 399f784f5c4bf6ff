/*
 * Builds UpdateGenderPresenter objects for injection. get() calls newUpdateGenderPresenter, which
 * reads the current EventBus and UserRepo from their providers and calls the package-private
 * constructor. It then runs the members injector on the new object and returns it. Every get()
 * therefore builds a fresh presenter, and create is a static shorthand for the constructor.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateGenderPresenter_Factory implements Factory<UpdateGenderPresenter> {
  private final MembersInjector<UpdateGenderPresenter> injector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  public UpdateGenderPresenter_Factory(
      MembersInjector<UpdateGenderPresenter> injector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider) {
    assert injector != null;
    this.injector = injector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UpdateGenderPresenter get() {
    return newUpdateGenderPresenter();
  }

  public static Factory<UpdateGenderPresenter> create(
      MembersInjector<UpdateGenderPresenter> injector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider) {
    return new UpdateGenderPresenter_Factory(injector, eventBusProvider, userRepoProvider);
  }

  public UpdateGenderPresenter newUpdateGenderPresenter() {
    // The constructor arguments are fetched first, because the injector can only fill fields once
    // the object exists; MembersInjectors.injectMembers runs the injector and returns that same
    // instance.
    return MembersInjectors.injectMembers(injector, new UpdateGenderPresenter(eventBusProvider.get(), userRepoProvider.get()));
  }
}

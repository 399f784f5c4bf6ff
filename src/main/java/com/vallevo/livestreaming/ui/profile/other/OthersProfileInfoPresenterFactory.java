/*
 * Supplies OthersProfileInfoPresenter objects. get() fetches an EventBus and a UserRepo, builds a
 * presenter from them, runs the members injector on it and returns it.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import org.greenrobot.eventbus.EventBus;

public final class OthersProfileInfoPresenterFactory implements Factory<OthersProfileInfoPresenter> {
  private final MembersInjector<OthersProfileInfoPresenter> presenterInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<UserRepo> userRepoProvider;


public OthersProfileInfoPresenterFactory(
      final MembersInjector<OthersProfileInfoPresenter> presenterInjector,
      final Provider<EventBus> busProvider, final Provider<UserRepo> userRepoProvider){
    // Asserts only run when enabled; otherwise a null provider is kept until get() dereferences
    // it.
    assert presenterInjector!=null;
    this.presenterInjector = presenterInjector;
    assert busProvider!=null;
    this.busProvider = busProvider;
    assert userRepoProvider!=null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OthersProfileInfoPresenter get(){
     return MembersInjectors.injectMembers(
        presenterInjector,
        new OthersProfileInfoPresenter(busProvider.get(), userRepoProvider.get()));
  }

  public static Factory<OthersProfileInfoPresenter> create(
      final MembersInjector<OthersProfileInfoPresenter> presenterInjector, final Provider<EventBus> busProvider, final Provider<UserRepo> userRepoProvider) {
    return new OthersProfileInfoPresenterFactory(presenterInjector, busProvider, userRepoProvider);
  }
}

/*
 * Dagger factory that builds a VerifyPhonePresenter from five providers and then runs its members
 * injector on the new object. Each get call pulls one value from every provider, in the order bus,
 * selfInfoApi, userRepo, commonApi, resources to match the constructor's parameters, constructs
 * the presenter and returns it after field injection. create takes the same arguments as the
 * public constructor and only wraps it.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserVerifyPresenterFactory implements Factory<VerifyPhonePresenter> {
  private final MembersInjector<VerifyPhonePresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Resources> resourcesProvider;

  public UserVerifyPresenterFactory(
      MembersInjector<VerifyPhonePresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<Resources> resourcesProvider) {

    // The asserts check the six arguments only when assertions are enabled; with them off a null
    // provider is stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert selfInfoApiProvider != null;
    this.selfInfoApiProvider = selfInfoApiProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VerifyPhonePresenter get() {
    // MembersInjectors.injectMembers runs membersInjector on the presenter and returns it, so
    // constructor values are set before any field or method injection happens.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VerifyPhonePresenter(
            busProvider.get(),
            selfInfoApiProvider.get(),
            userRepoProvider.get(),
            commonApiProvider.get(),
            resourcesProvider.get()));
  }

  public static Factory<VerifyPhonePresenter> create(
      MembersInjector<VerifyPhonePresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<Resources> resourcesProvider) {
    return new UserVerifyPresenterFactory(
        membersInjector, busProvider, selfInfoApiProvider, userRepoProvider, commonApiProvider, resourcesProvider);
  }
}

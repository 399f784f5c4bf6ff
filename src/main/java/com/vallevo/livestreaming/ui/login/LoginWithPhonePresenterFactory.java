/*
 * Dagger factory that builds a new LoginWithPhonePresenter on every get(). It pulls one value from
 * each of five providers and passes them to the constructor in bus, selfInfoApi, userRepo,
 * commonApi, resources order. It then runs the members injector on the new instance before
 * returning it. Nothing is cached here, so any scoping is left to whoever holds the factory.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginWithPhonePresenterFactory implements Factory<LoginWithPhonePresenter> {
  private final MembersInjector<LoginWithPhonePresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The null checks are assert statements, so they fire only with assertions enabled; otherwise a
   * null provider is stored and fails on the first get().
   */
  public LoginWithPhonePresenterFactory(MembersInjector<LoginWithPhonePresenter> membersInjector, Provider<EventBus> busProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<CommonApi> commonApiProvider, Provider<Resources> resourcesProvider) {  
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
  public LoginWithPhonePresenter get() {  
    // The providers are queried in argument order, so any side effects of their get() calls happen
    // with bus first and resources last.
    return MembersInjectors.injectMembers(membersInjector, new LoginWithPhonePresenter(busProvider.get(), selfInfoApiProvider.get(), userRepoProvider.get(), commonApiProvider.get(), resourcesProvider.get()));
  }

  /**
   * Static entry point whose parameters match the constructor's one to one.
   */
  public static Factory<LoginWithPhonePresenter> create(MembersInjector<LoginWithPhonePresenter> membersInjector, Provider<EventBus> busProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<CommonApi> commonApiProvider, Provider<Resources> resourcesProvider) {
    return new LoginWithPhonePresenterFactory(membersInjector, busProvider, selfInfoApiProvider, userRepoProvider, commonApiProvider, resourcesProvider);
  }

}

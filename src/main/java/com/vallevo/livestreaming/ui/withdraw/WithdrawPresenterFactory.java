/*
 * A Dagger factory that builds a BindWxPresenter. Each get() or createPresenter() call creates a
 * new presenter from the current EventBus and UserRepo provider values. It then runs the presenter
 * through the members injector, so injected fields and methods are filled before it is returned.
 * The static create method only wraps the three dependencies in a new factory.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import org.greenrobot.eventbus.EventBus;

public final class WithdrawPresenterFactory implements Factory<BindWxPresenter> {
  private final MembersInjector<BindWxPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<UserRepo> userRepoProvider;

  public WithdrawPresenterFactory(MembersInjector<BindWxPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<UserRepo> userRepoProvider) {
    // These asserts run only when Java assertions are enabled, so null arguments are otherwise not
    // caught here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public BindWxPresenter get() {
    return createPresenter();
  }

  public BindWxPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector,
        new BindWxPresenter(busProvider.get(), userRepoProvider.get()));
  }

  public static Factory<BindWxPresenter> create(MembersInjector<BindWxPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<UserRepo> userRepoProvider) {
    return new WithdrawPresenterFactory(membersInjector, busProvider, userRepoProvider);
  }
}

/*
 * Creates a BindWeiXinPresenterImpl each time get() is called. It passes the current bus, UserRepo
 * and Context provider values to the constructor, then runs the members injector over the new
 * object before returning it.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.Context;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindWeiXinPresenterImpl_Factory implements Factory<BindWeiXinPresenterImpl> {
  private final MembersInjector<BindWeiXinPresenterImpl> membersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<Context> contextProvider;

  /**
   * The asserts reject nulls only when assertions are enabled; otherwise a null provider fails at
   * the first get().
   */
  public BindWeiXinPresenterImpl_Factory(MembersInjector<BindWeiXinPresenterImpl> membersInjector, Provider<EventBus> busProvider, Provider<UserRepo> userRepoProvider, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BindWeiXinPresenterImpl get() {
    // The presenter is built first and then member-injected, so anything the injector sets can use
    // the constructor's fields; the same instance is returned.
    return MembersInjectors.injectMembers(membersInjector, new BindWeiXinPresenterImpl(busProvider.get(), userRepoProvider.get(), contextProvider.get()));
  }

  /**
   * Builds the same factory as the constructor, typed as a Factory.
   */
  public static Factory<BindWeiXinPresenterImpl> create(MembersInjector<BindWeiXinPresenterImpl> membersInjector, Provider<EventBus> busProvider, Provider<UserRepo> userRepoProvider, Provider<Context> contextProvider) {
    return new BindWeiXinPresenterImpl_Factory(membersInjector, busProvider, userRepoProvider, contextProvider);
  }
}

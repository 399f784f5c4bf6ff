/*
 * Dagger factory that builds an AccountSettingPresenter. It takes one value from each of five
 * providers for the constructor, then applies a members injector to the new object. get and
 * createPresenter do the same thing, and the static create only wraps the constructor.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.Context;
import android.content.res.Resources;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountSettingPresenterFactory implements dagger.internal.Factory<AccountSettingPresenter> {
  private final dagger.MembersInjector<AccountSettingPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public AccountSettingPresenterFactory(
      dagger.MembersInjector<AccountSettingPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    // Each provider is checked only by assert, which is skipped unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert multiMediaApiProvider != null;
    this.multiMediaApiProvider = multiMediaApiProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * This is the entry point Dagger calls; it delegates, so both names yield the same kind of fresh
   * instance.
   */
  @Override
  public AccountSettingPresenter get() {
    return createPresenter();
  }

  public AccountSettingPresenter createPresenter() {
    // A new presenter is built on every call because no result is kept here. The constructor
    // arguments are resolved first, in parameter order, and then MembersInjectors.injectMembers
    // runs the members injector on the finished object and returns it.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new AccountSettingPresenter(
            eventBusProvider.get(),
            multiMediaApiProvider.get(),
            userRepoProvider.get(),
            resourcesProvider.get(),
            contextProvider.get()));
  }

  public static dagger.internal.Factory<AccountSettingPresenter> create(
      dagger.MembersInjector<AccountSettingPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    return new AccountSettingPresenterFactory(
        membersInjector,
        eventBusProvider,
        multiMediaApiProvider,
        userRepoProvider,
        resourcesProvider,
        contextProvider);
  }
}

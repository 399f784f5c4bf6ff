/*
 * Builds AllGroupMemberPresenter instances for dependency injection. Each get call creates a new
 * presenter, passing the EventBus and UserInfoProvider taken from their providers to its
 * constructor. It then lets the members injector fill any injectable fields on that presenter
 * before returning it. create only wraps the constructor.
 */
package com.vallevo.livestreaming.ui.group_setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.chat.api.UserInfoProvider;

public final class AllGroupMemberPresenterFactory implements Factory<AllGroupMemberPresenter> {
  private final MembersInjector<AllGroupMemberPresenter> presenterMembersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<UserInfoProvider> memberRepoProvider;

  public AllGroupMemberPresenterFactory(
      MembersInjector<AllGroupMemberPresenter> presenterMembersInjector,
      Provider<EventBus> busProvider,
      Provider<UserInfoProvider> memberRepoProvider) {
    // These asserts reject null providers only when assertions are enabled at run time.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert memberRepoProvider != null;
    this.memberRepoProvider = memberRepoProvider;
  }

  @Override
  public AllGroupMemberPresenter get() {
    // Construction has to come first because the members injector works on an existing object;
    // MembersInjectors.injectMembers returns the presenter it was given.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new AllGroupMemberPresenter(busProvider.get(), memberRepoProvider.get()));
  }

  public static Factory<AllGroupMemberPresenter> create(
      MembersInjector<AllGroupMemberPresenter> presenterMembersInjector,
      Provider<EventBus> busProvider,
      Provider<UserInfoProvider> memberRepoProvider) {
    return new AllGroupMemberPresenterFactory(
        presenterMembersInjector, busProvider, memberRepoProvider);
  }
}

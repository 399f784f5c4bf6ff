/*
 * Dagger factory for UpdateAvatarPresenter. Every get builds a new presenter from the user
 * repository, bus, multimedia API and context providers, then applies the members injector before
 * returning it. create and the public constructor take the same five arguments in the same order.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.content.Context;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

public final class UserAvatarPresenterFactory implements Factory<UpdateAvatarPresenter> {
  private final MembersInjector<UpdateAvatarPresenter> membersInjector;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<Context> contextProvider;

  public UserAvatarPresenterFactory(
      MembersInjector<UpdateAvatarPresenter> membersInjector,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> busProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Context> contextProvider) {
    // The five asserts guard against null providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert multiMediaApiProvider != null;
    this.multiMediaApiProvider = multiMediaApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateAvatarPresenter get() {
    return newInstance();
  }

  public UpdateAvatarPresenter newInstance() {
    // Providers are read in the constructor's argument order (user repository, bus, multimedia
    // API, context), each once per presenter. MembersInjectors.injectMembers returns the same
    // presenter after field injection, so the instance get returns carries both constructor and
    // injected state.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdateAvatarPresenter(
            userRepoProvider.get(),
            busProvider.get(),
            multiMediaApiProvider.get(),
            contextProvider.get()));
  }

  public static Factory<UpdateAvatarPresenter> create(
      MembersInjector<UpdateAvatarPresenter> membersInjector,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> busProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Context> contextProvider) {
    // Equivalent to calling the constructor, but typed as Factory.
    return new UserAvatarPresenterFactory(
        membersInjector, userRepoProvider, busProvider, multiMediaApiProvider, contextProvider);
  }
}

/*
 * Builds ImUserSettingPresenterImpl instances for Dagger from five providers and a members
 * injector. Each get pulls a value from every provider, constructs a new presenter with them, then
 * runs the members injector over it before returning it. The factory itself keeps no instance, so
 * two calls to get yield two presenters; any caching has to come from a wrapper such as
 * DoubleCheck.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImUserSettingPresenterImpl_Factory implements dagger.internal.Factory<ImUserSettingPresenterImpl> {

  private final MembersInjector<ImUserSettingPresenterImpl> membersInjector;
  private final Provider<org.greenrobot.eventbus.EventBus> eventBus;
  private final Provider<UserRepo> userRepo;
  private final Provider<BlacklistsApi> blacklistsApi;
  private final Provider<SelfInfoApi> selfInfoApi;
  private final Provider<tv.evrovel.im.core.ChatRepository> imProvider;

  @Override
  public ImUserSettingPresenterImpl get() {
    return newPresenter();
  }

  public ImUserSettingPresenterImpl_Factory(
      MembersInjector<ImUserSettingPresenterImpl> membersInjector,
      Provider<org.greenrobot.eventbus.EventBus> eventBus,
      Provider<UserRepo> userRepo,
      Provider<BlacklistsApi> blacklistsApi,
      Provider<SelfInfoApi> selfInfoApi,
      Provider<tv.evrovel.im.core.ChatRepository> imProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException once newPresenter calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert userRepo != null;
    this.userRepo = userRepo;
    assert blacklistsApi != null;
    this.blacklistsApi = blacklistsApi;
    assert selfInfoApi != null;
    this.selfInfoApi = selfInfoApi;
    assert imProvider != null;
    this.imProvider = imProvider;
  }

  /**
   * The provider values are passed positionally in constructor order: event bus, user repo,
   * blacklists API, self info API, chat repository.
   */
  public ImUserSettingPresenterImpl newPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ImUserSettingPresenterImpl(
            eventBus.get(),
            userRepo.get(),
            blacklistsApi.get(),
            selfInfoApi.get(),
            imProvider.get()));
  }

  /**
   * Static entry point used by the component; it only stores the providers and resolves none of
   * them until get is called.
   */
  public static dagger.internal.Factory<ImUserSettingPresenterImpl> create(
      MembersInjector<ImUserSettingPresenterImpl> membersInjector,
      Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<tv.evrovel.im.core.ChatRepository> imProviderProvider) {
    return new ImUserSettingPresenterImpl_Factory(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        blacklistsApiProvider,
        selfInfoApiProvider,
        imProviderProvider);
  }
}

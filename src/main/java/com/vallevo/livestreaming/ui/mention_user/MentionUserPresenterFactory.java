/*
 * Dagger factory for MentionUserPresenter. Each get call pulls an EventBus and a UserInfoProvider
 * from their providers, builds a new presenter through its package-private @Inject constructor,
 * and then runs the members injector on that instance before returning it. No instance is cached
 * here, so every call yields a new presenter.
 */
package com.vallevo.livestreaming.ui.mention_user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.chat.api.UserInfoProvider;

public final class MentionUserPresenterFactory implements Factory<MentionUserPresenter> {
  private final MembersInjector<MentionUserPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public MentionUserPresenterFactory(
      MembersInjector<MentionUserPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {  
    // Plain Java asserts, active only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userInfoProviderProvider != null;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public MentionUserPresenter get() {  
    // Constructor injection comes first, then member injection on the built object, and the value
    // returned is whatever injectMembers returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MentionUserPresenter(
        		eventBusProvider.get(),
        		userInfoProviderProvider.get()
        		));
  }

  /**
   * Static factory equal to the constructor.
   */
  public static Factory<MentionUserPresenter> create(
      MembersInjector<MentionUserPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {  
      return new MentionUserPresenterFactory(
      membersInjector, eventBusProvider, userInfoProviderProvider);
  }
}

/*
 * Dagger factory that builds SelfPresenter. The constructor and create only store the providers,
 * and nothing is resolved until get() is called. Each get() reads every provider, constructs a new
 * presenter with the values in constructor order (AuthRepo, EventBus, IMNotificationManager,
 * SessionManager, UserRepo), and then runs the members injector on it.
 */
package com.vallevo.livestreaming.ui.home.self;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class SelfPresenter_Factory implements Factory<SelfPresenter> {
  private final MembersInjector<SelfPresenter> viewInjector;
  private final Provider<AuthRepo> authRepoProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Supplies the IMNotificationManager that SelfPresenter stores and stops on logout.
   */
  private final Provider<IMNotificationManager> analyticsProvider;
  private final Provider<SessionManager> prefsProvider;
  private final Provider<UserRepo> userRepoProvider;

  @Override
  public SelfPresenter get() {
    return newInstance();
  }

  public SelfPresenter_Factory(
      MembersInjector<SelfPresenter> viewInjector,
      Provider<AuthRepo> authRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IMNotificationManager> analyticsProvider,
      Provider<SessionManager> prefsProvider,
      Provider<UserRepo> userRepoProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and throws NullPointerException at its first get().
    assert viewInjector != null;
    this.viewInjector = viewInjector;
    assert authRepoProvider != null;
    this.authRepoProvider = authRepoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public SelfPresenter newInstance() {
    // injectMembers runs viewInjector on the newly built presenter and returns it, so member
    // injection happens after the constructor has set the final fields.
    return MembersInjectors.injectMembers(
        viewInjector,
        new SelfPresenter(
            authRepoProvider.get(),
            eventBusProvider.get(),
            analyticsProvider.get(),
            prefsProvider.get(),
            userRepoProvider.get()));
  }

  /**
   * A static creation point with the same effect as calling the constructor directly.
   */
  public static Factory<SelfPresenter> create(
      MembersInjector<SelfPresenter> viewInjector,
      Provider<AuthRepo> authRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IMNotificationManager> analyticsProvider,
      Provider<SessionManager> prefsProvider,
      Provider<UserRepo> userRepoProvider) {
    return new SelfPresenter_Factory(
                viewInjector,
                authRepoProvider,
                eventBusProvider,
                analyticsProvider,
                prefsProvider,
                userRepoProvider);
  }
}

/*
 * Dagger members injector for LocalSearchActivity. It holds one provider per injected dependency
 * and, in injectMembers, fills the base activity's fields through BaseMvpActivity_MembersInjector
 * before setting the activity's own eventBus and searchPresenter. The static inject methods each
 * set one of those two fields alone.
 */
package com.vallevo.livestreaming.ui.local_search;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchPresenter;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.IMNotificationManager;

public final class LocalSearchActivity_MembersInjector implements MembersInjector<LocalSearchActivity> {
  /**
   * The first four providers feed BaseMvpActivity's fields; the last two feed this activity's own.
   */
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> userInfoProvider;
  private final Provider<SessionManager> utilsProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SearchPresenter> presenterProvider;

  public LocalSearchActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> userInfoProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SearchPresenter> presenterProvider) {  
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<LocalSearchActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> userInfoProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SearchPresenter> presenterProvider) {  
      return new LocalSearchActivity_MembersInjector(
      groupRepoProvider, broadcastRepoProvider, userInfoProvider, utilsProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocalSearchActivity instance) {  
    // A null activity is rejected before any provider is queried, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first and the activity's own fields after; each get call happens at
    // injection time, not when the injector is constructed.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, userInfoProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.eventBus = eventBusProvider.get();  
    instance.searchPresenter = presenterProvider.get();  
  }

  /**
   * Sets a single field from its provider, leaving the others unchanged.
   */
  public static void injectEventBus(LocalSearchActivity instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();  
  }

  public static void injectPresenter(LocalSearchActivity instance, Provider<SearchPresenter> presenterProvider) {  
    instance.searchPresenter = presenterProvider.get();  
  }
}

/*
 * Fills a SearchActivity's injectable fields from five providers. The group repo, broadcast repo,
 * notification manager and session manager are set through BaseMvpActivity_MembersInjector's
 * static helpers, and SearchActivity's own eventBus field is assigned directly. create() and the
 * public constructor are interchangeable ways to build it.
 */
package com.vallevo.livestreaming.ui.search;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled; otherwise
   * a null provider fails later, inside injectMembers.
   */
  public SearchActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    return new SearchActivity_MembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        imNotificationManagerProvider,
        tokenUtilsProvider,
        eventBusProvider);
  }

  /**
   * Rejects a null instance before touching any provider, then fills the base-class fields before
   * eventBus. Each value is read from its provider at injection time.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(
        instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus from the given provider, for callers that inject that field on its own.
   */
  public static void injectEventBus(SearchActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

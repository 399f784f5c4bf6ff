/*
 * Fills a GroupPosterEditActivity's injected members from five providers. The constructor and
 * create only store the providers. injectMembers then asks each provider for a value: the group
 * and broadcast repositories, the notification manager and the session helper go through
 * BaseMvpActivity_MembersInjector, and eventBus is set directly. injectEventBus sets only the
 * event bus, for callers that need just that field.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class ActivityMembersInjector implements MembersInjector<GroupPosterEditActivity> {
  private final Provider<GroupRepo> groupRepo;

  private final Provider<BroadcastRepo> broadcastRepo;

  private final Provider<IMNotificationManager> ylApi;

  private final Provider<SessionManager> utils;

  private final Provider<EventBus> eventBus;

  public ActivityMembersInjector(
      Provider<GroupRepo> groupRepo,
      Provider<BroadcastRepo> broadcastRepo,
      Provider<IMNotificationManager> ylApi,
      Provider<SessionManager> utils,
      Provider<EventBus> eventBus) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert broadcastRepo != null;
    this.broadcastRepo = broadcastRepo;
    assert ylApi != null;
    this.ylApi = ylApi;
    assert utils != null;
    this.utils = utils;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  public static MembersInjector<GroupPosterEditActivity> create(
      Provider<GroupRepo> groupRepo,
      Provider<BroadcastRepo> broadcastRepo,
      Provider<IMNotificationManager> ylApi,
      Provider<SessionManager> utils,
      Provider<EventBus> eventBus) {
    return new ActivityMembersInjector(groupRepo, broadcastRepo, ylApi, utils, eventBus);
  }

  @Override
  public void injectMembers(GroupPosterEditActivity instance) {
    // Rejects a null target up front with a clear message, rather than failing partway after some
    // fields are already set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepo);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepo);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, ylApi);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utils);
    // Each get() is called at injection time, so the activity keeps whatever instance the provider
    // returns then, not the provider itself.
    instance.eventBus = eventBus.get();
  }

  public static void injectEventBus(
      GroupPosterEditActivity instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }
}

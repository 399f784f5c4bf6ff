/*
 * Fills the injectable fields of a ShareActivity from seven Providers, for Dagger. Four of the
 * fields belong to the base activity and are set through BaseMvpActivity_MembersInjector. The
 * event bus, chat repository and user repository are set directly on the activity. Each injection
 * asks the providers again, so the activity receives whatever instance each provider hands out at
 * that moment.
 */
package com.vallevo.livestreaming.ui.share;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class ShareActivityMembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<GroupRepo> groupRepo;
  private final Provider<BroadcastRepo> broadcastRepo;
  private final Provider<IMNotificationManager> imNotificationManager;
  private final Provider<SessionManager> tokenUtils;
  private final Provider<EventBus> eventBus;
  private final Provider<ChatRepository> imProvider;
  private final Provider<UserRepo> userRepo;

  public ShareActivityMembersInjector(
      Provider<GroupRepo> groupRepo,
      Provider<BroadcastRepo> broadcastRepo,
      Provider<IMNotificationManager> imNotificationManager,
      Provider<SessionManager> tokenUtils,
      Provider<EventBus> eventBus,
      Provider<ChatRepository> imProvider,
      Provider<UserRepo> userRepo) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled. Otherwise a null provider is noticed only when injection calls it.
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert broadcastRepo != null;
    this.broadcastRepo = broadcastRepo;
    assert imNotificationManager != null;
    this.imNotificationManager = imNotificationManager;
    assert tokenUtils != null;
    this.tokenUtils = tokenUtils;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert imProvider != null;
    this.imProvider = imProvider;
    assert userRepo != null;
    this.userRepo = userRepo;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<GroupRepo> groupRepo,
      Provider<BroadcastRepo> broadcastRepo,
      Provider<IMNotificationManager> imNotificationManager,
      Provider<SessionManager> tokenUtils,
      Provider<EventBus> eventBus,
      Provider<ChatRepository> imProvider,
      Provider<UserRepo> userRepo) {
    return new ShareActivityMembersInjector(
        groupRepo,
        broadcastRepo,
        imNotificationManager,
        tokenUtils,
        eventBus,
        imProvider,
        userRepo);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    injectShareActivity(instance);
  }

  public void injectShareActivity(ShareActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no dependency is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepo);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepo);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManager);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtils);
    // The messageSender field receives the ChatRepository from imProvider. The component passes
    // that same binding in as imProvider.
    instance.eventBus = eventBus.get();
    instance.messageSender = imProvider.get();
    instance.userRepo = userRepo.get();
  }

  /**
   * These static helpers set one field each and perform no null check on instance.
   */
  public static void injectEventBus(ShareActivity instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectImProvider(ShareActivity instance, Provider<ChatRepository> imProvider) {
    instance.messageSender = imProvider.get();
  }

  public static void injectUserRepo(ShareActivity instance, Provider<UserRepo> userRepo) {
    instance.userRepo = userRepo.get();
  }
}

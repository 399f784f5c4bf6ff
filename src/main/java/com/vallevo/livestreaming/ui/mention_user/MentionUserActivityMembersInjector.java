/*
 * Dagger members injector for MentionUserActivity. It holds providers for the group repository,
 * the broadcast repository, the IM notification manager and the session manager. On injectMembers
 * it hands each provider to the matching BaseMvpActivity_MembersInjector helper, so only fields
 * set up by those base helpers are filled, and none declared in MentionUserActivity itself.
 */
package com.vallevo.livestreaming.ui.mention_user;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class MentionUserActivityMembersInjector implements MembersInjector<MentionUserActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * The session manager provider goes to injectTokenUtils, so the name follows the base injector
   * rather than the type.
   */
  private final Provider<SessionManager> tokenUtilsProvider;

  public MentionUserActivityMembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider) {  
    // These null checks are plain Java asserts and take effect only when assertions are enabled
    // (-ea).
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
  }

  /**
   * Static factory equal to the constructor, with the same preconditions.
   */
  public static MembersInjector<MentionUserActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider) {  
      return new MentionUserActivityMembersInjector(
      groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider);
  }

  @Override
  public void injectMembers(MentionUserActivity instance) {  
    // A null instance is rejected up front with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the Provider itself rather than a fetched instance, so the helper
    // decides when to call get.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
  }
}

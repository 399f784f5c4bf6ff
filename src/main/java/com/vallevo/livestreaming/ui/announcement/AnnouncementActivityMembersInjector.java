/*
 * Fills the injected fields of an AnnouncementActivity from five providers. injectMembers first
 * passes four providers to BaseMvpActivity_MembersInjector helpers for the fields the base
 * activity owns, then assigns groupApi itself. The static injectGroupApi sets only that one field.
 * The injector keeps the providers rather than their values, so every injection asks each provider
 * again, and the providers' scoping decides whether activities share instances.
 */
package com.vallevo.livestreaming.ui.announcement;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementActivityMembersInjector implements MembersInjector<AnnouncementActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<GroupApi> groupApiProvider;

  public AnnouncementActivityMembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<GroupApi> groupApiProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored and fails with a NullPointerException at the first get().
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
  }

  /**
   * Builds the same injector as the constructor, returned under its MembersInjector type.
   */
  public static MembersInjector<AnnouncementActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<GroupApi> groupApiProvider) {
    return new AnnouncementActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, groupApiProvider);
  }

  @Override
  public void injectMembers(AnnouncementActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no field is left
    // partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set through the base's own helpers, which receive the provider
    // itself; tokenUtils is the field filled from the SessionManager provider.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    // The assignment needs groupApi to be non-private, since it is written from this class in the
    // same package.
    instance.groupApi = groupApiProvider.get();
  }

  /**
   * Sets only groupApi and leaves the base fields as they are; unlike injectMembers it does not
   * check the instance for null.
   */
  public static void injectGroupApi(AnnouncementActivity instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }
}

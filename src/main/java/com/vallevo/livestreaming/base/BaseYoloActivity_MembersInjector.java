/*
 * Fills the four @Inject fields that BaseYoloActivity inherits from BaseMvpActivity, using one
 * Dagger provider per field. injectMembers reads every provider once and assigns the result
 * directly. This works because the fields are package-private and this class shares their package.
 * The static inject methods each set one field.
 */
package com.vallevo.livestreaming.base;

import dagger.MembersInjector;

import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class BaseYoloActivity_MembersInjector implements MembersInjector<BaseYoloActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  /**
   * The provider names differ from the fields they fill: apiProvider writes imNotificationManager
   * and helperProvider writes tokenUtils.
   */
  private final Provider<IMNotificationManager> apiProvider;

  private final Provider<SessionManager> helperProvider;

  public BaseYoloActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> helperProvider) {
    // The asserts take effect only with assertions enabled. Otherwise a null provider surfaces at
    // the first injection.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<BaseYoloActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> helperProvider) {
    return new BaseYoloActivity_MembersInjector(
        groupRepoProvider, broadcastRepoProvider, apiProvider, helperProvider);
  }

  @Override
  public void injectMembers(BaseYoloActivity instance) {
    // Rejects a null activity before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in the same order as in BaseMvpActivity_MembersInjector, so an activity
    // injected through either class ends with the same four fields set.
    instance.groupRepo = groupRepoProvider.get();
    instance.broadcastRepo = broadcastRepoProvider.get();
    instance.imNotificationManager = apiProvider.get();
    instance.tokenUtils = helperProvider.get();
  }

  public static void injectGroupRepo(
      BaseYoloActivity instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectBroadcastRepo(
      BaseYoloActivity instance, Provider<BroadcastRepo> broadcastRepoProvider) {
    instance.broadcastRepo = broadcastRepoProvider.get();
  }

  /**
   * injectApi and injectHelper are the single-field forms for the two differently named providers.
   */
  public static void injectApi(
      BaseYoloActivity instance, Provider<IMNotificationManager> apiProvider) {
    instance.imNotificationManager = apiProvider.get();
  }

  public static void injectHelper(
      BaseYoloActivity instance, Provider<SessionManager> helperProvider) {
    instance.tokenUtils = helperProvider.get();
  }
}

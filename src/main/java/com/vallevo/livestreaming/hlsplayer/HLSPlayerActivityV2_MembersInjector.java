/*
 * Injects the four dependencies that HLSPlayerActivityV2 inherits from BaseYoloActivity: a group
 * repository, a broadcast repository, an IMNotificationManager and a SessionManager. It passes
 * each provider to a static helper of BaseYoloActivity_MembersInjector. The activity's own shown
 * fields have no @Inject, so nothing else is set.
 */
package com.vallevo.livestreaming.hlsplayer;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseYoloActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class HLSPlayerActivityV2_MembersInjector
    implements MembersInjector<HLSPlayerActivityV2> {
  /**
   * Providers are only stored here and handed to the helpers when injectMembers runs.
   */
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> apiProvider;

  private final Provider<SessionManager> helperProvider;

  public HLSPlayerActivityV2_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> helperProvider) {
    // These non-null checks are Java asserts, so they take effect only when assertions are
    // enabled.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<HLSPlayerActivityV2> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> helperProvider) {
    return new HLSPlayerActivityV2_MembersInjector(
        groupRepoProvider, broadcastRepoProvider, apiProvider, helperProvider);
  }

  @Override
  public void injectMembers(HLSPlayerActivityV2 instance) {
    // A null activity fails at once, before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseYoloActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseYoloActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseYoloActivity_MembersInjector.injectApi(instance, apiProvider);
    BaseYoloActivity_MembersInjector.injectHelper(instance, helperProvider);
  }
}

/*
 * Dagger members injector for WatchPlaybackActivity. injectMembers first fills the four fields
 * declared on the base MVP activity through BaseMvpActivity_MembersInjector's static helpers. It
 * then sets the activity's own EventBus and Resources fields. The static injectEventBus and
 * injectResources each set only one of those two fields. One provider is held per field, and each
 * is asked for a value on every injection.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.res.Resources;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

/**
 * {@link MembersInjector} implementation for {@link WatchPlaybackActivity}.
 *
 */
public final class WatchPlaybackActivity_MembersInjector
    implements MembersInjector<WatchPlaybackActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  /**
   * The tracker provider feeds the IM notification manager field of the base activity.
   */
  private final Provider<IMNotificationManager> trackerProvider;

  /**
   * utilsProvider supplies the SessionManager that injectTokenUtils stores.
   */
  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public WatchPlaybackActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> trackerProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    // These checks run only with assertions enabled; with them off, a null provider surfaces as an
    // exception when injection calls it.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<WatchPlaybackActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> trackerProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new WatchPlaybackActivity_MembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        trackerProvider,
        utilsProvider,
        eventBusProvider,
        resourcesProvider);
  }

  @Override
  public void injectMembers(WatchPlaybackActivity instance) {
    // A null instance is rejected before any provider is touched, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from the base activity are set through that base injector's helpers rather
    // than assigned here.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, trackerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    // Fields declared on WatchPlaybackActivity itself are assigned directly.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Sets only eventBus and, unlike injectMembers, does not check the instance for null.
   */
  public static void injectEventBus(
      WatchPlaybackActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      WatchPlaybackActivity instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}

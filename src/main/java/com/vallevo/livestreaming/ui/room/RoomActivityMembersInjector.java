/*
 * Fills a RoomActivity's injected fields from providers. The four base-activity fields are set
 * through BaseMvpActivity_MembersInjector, and bus through injectBus. Each injection calls get on
 * every provider, so the component's bindings decide whether instances are shared.
 */
package com.vallevo.livestreaming.ui.room;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class RoomActivityMembersInjector implements MembersInjector<RoomActivity> {

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  /**
   * componentProvider supplies the IMNotificationManager and utilsProvider the SessionManager.
   */
  private final Provider<IMNotificationManager> componentProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> busProvider;

  public RoomActivityMembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> componentProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> busProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and throws a NullPointerException at its first get.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RoomActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> componentProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> busProvider) {
    return new RoomActivityMembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        componentProvider,
        utilsProvider,
        busProvider);
  }

  /**
   * A null instance fails at once. The base fields are set before bus, in this fixed order.
   */
  @Override
  public void injectMembers(RoomActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, componentProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    injectBus(instance, busProvider);
  }

  /**
   * Reads busProvider.get() once per call and writes it into the package-visible bus field.
   */
  public static void injectBus(RoomActivity instance,
      Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}

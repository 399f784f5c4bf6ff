/*
 * Fills the activity's injected fields from five providers. The four base-activity fields (group
 * repo, broadcast repo, IM notification manager and session manager) are set through
 * BaseMvpActivity_MembersInjector, and then the activity's own EventBus field is set. create is
 * the factory entry point. injectMembers rejects a null target with a NullPointerException before
 * it reads any provider.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class ViewBigImageActivityMembersInjector implements MembersInjector<ViewBigImageActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> busProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> busProvider2;

  /**
   * The asserts check for null providers only when Java assertions are enabled at runtime.
   * Otherwise a null provider shows up later as a NullPointerException inside injectMembers.
   */
  public ViewBigImageActivityMembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> busProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> busProvider2) {
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert busProvider2 != null;
    this.busProvider2 = busProvider2;
  }

  public static MembersInjector<ViewBigImageActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> busProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> busProvider2) {
    return new ViewBigImageActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, busProvider, utilsProvider, busProvider2);
  }

  @Override
  public void injectMembers(ViewBigImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the activity's own field, in the same order as the
    // constructor parameters.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    // Despite its name, busProvider supplies the IMNotificationManager. The EventBus comes from
    // busProvider2.
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, busProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    // get is called once per injection, so whether instances are shared depends on the provider's
    // scope.
    instance.bus = busProvider2.get();
  }

  /**
   * Sets only the EventBus field, for callers that inject this one member without calling
   * injectMembers.
   */
  public static void injectBus(ViewBigImageActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
